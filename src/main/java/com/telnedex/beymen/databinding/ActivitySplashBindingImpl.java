/*
 * Binds the splash layout. Its only work is to choose which of three splash images is shown after
 * a full invalidation. The two-argument constructor maps eight slots and passes them through the
 * private constructor to the nine-argument one, which forwards to the base class. The private
 * constructor then clears tags, tags the root and calls invalidateAll, whose bit 2 makes
 * executeBindings show one image and hide the other two.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Slots 4 to 7 come from these ids; slots 1 to 3 are the three splash images, found by binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.FLSplashUrl, 4);
        sViewsWithIds.put(R.id.IVSplashFromUrl, 5);
        sViewsWithIds.put(R.id.fullscreen_content_controls, 6);
        sViewsWithIds.put(R.id.api_address_text, 7);
    }

    /**
     * Maps the inflated layout into its slots and hands the views to the constructor below.
     */
    public ActivitySplashBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot trace: 3 goes to the splashImageSecond parameter and ends up in field
        // splashImageFirst; 2 ends up in splashImageSecond; 1 goes to splashImageThird.
        this(component, view, (FrameLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3],
                (ImageView) bindings[2], (EditText) bindings[7], (ImageView) bindings[1], (RelativeLayout) bindings[6]);
        // Everything is dirty during construction; invalidateAll below sets it to 2.
        mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        splashImageSecond.setTag(null);
        splashImageFirst.setTag(null);
        splashImageThird.setTag(null);
        fullscreenContentControls.setTag(null);
        // Stores the binding on the root, so a later lookup on this view returns this instance.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * This constructor only forwards to the base class: it does not set the root tag or call
     * invalidateAll, so flags stay 0 and no pass is pending until someone invalidates.
     */
    public ActivitySplashBindingImpl(Object obj, View root, FrameLayout splashUrlLayout, ImageView splashFromUrlImage, ImageView splashImageSecond, ImageView splashImageFirst, EditText apiAddressText, ImageView splashImageThird, RelativeLayout fullscreenContentControls) {
        super(obj, root, splashUrlLayout, splashFromUrlImage, splashImageSecond, splashImageFirst, apiAddressText, splashImageThird, fullscreenContentControls);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // hasErrors is true exactly when bit 2 is set, and only invalidateAll sets it.
        boolean hasErrors = false;
        synchronized (this) {
            long flags = this.mDirtyFlags;
            mDirtyFlags = 0;
             hasErrors = ((flags & 2) != 0);
        }
        // Example: after invalidateAll the flags are 2, so fields splashImageFirst (slot 3) and
        // splashImageThird (slot 1) become GONE and splashImageSecond (slot 2) VISIBLE.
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
            // 2 is the only bit this binding uses.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object observable, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return false;
    }
}
