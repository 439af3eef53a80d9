package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnedex.beymen.R;

/**
 * Splash binding built from views passed in, not from a view array.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ids for four views in slots 4 to 7; slots 1 to 3 belong to the three splash images.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.FLSplashUrl, 4);
        sViewsWithIds.put(R.id.IVSplashFromUrl, 5);
        sViewsWithIds.put(R.id.fullscreen_content_controls, 6);
        sViewsWithIds.put(R.id.api_address_text, 7);
    }

    public ActivitySplashBindingImpl(Object obj, View root, FrameLayout splashUrlLayout, ImageView splashFromUrlImage, ImageView splashImageSecond, ImageView splashImageFirst, EditText apiAddressText, ImageView splashImageThird, RelativeLayout fullscreenContentControls) {
        super(obj, root, splashUrlLayout, splashFromUrlImage, splashImageSecond, splashImageFirst, apiAddressText, splashImageThird, fullscreenContentControls);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean hasErrors = false;
        // The flag is read and cleared together under the lock so one request is handled once.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            mDirtyFlags = 0;
             hasErrors = ((flags & 2) != 0);
        }
        if (hasErrors) {
            this.splashImageFirst.setVisibility(View.GONE);
            this.splashImageSecond.setVisibility(View.VISIBLE);
            this.splashImageThird.setVisibility(View.GONE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }
}
