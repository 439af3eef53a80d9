/*
 * Builds the One Card info binding from the inflated tree and keeps only a pending-pass flag.
 * mapBindings fills a ten-slot array, with the root at slot 0 and nine id views at the slots set
 * in the static block. The private constructor casts them in base-constructor order, wraps the
 * included toolbar, claims the root's dataBinding tag and asks for a first pass. executeBindings
 * then just resets mDirtyFlags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

/**
 * Binds activity_one_card_info: no variables; the activity fills the views itself.
 */
public class ActivityOneCardInfoBindingImpl extends ActivityOneCardInfoBinding {
    /** Slot of each view with an id in the bindings array; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.oneCardTitleText, 3);
        sViewsWithIds.put(R.id.wvOneCardItem, 4);
        sViewsWithIds.put(R.id.oneCardContentText, 5);
        sViewsWithIds.put(R.id.containerPoint, 6);
        sViewsWithIds.put(R.id.oneCardPointText, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.buttonText, 9);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public ActivityOneCardInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the root plus nine registered ids, so any slot index of ten or more would not fit
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityOneCardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar's root view. When that view is absent, the toolbar
        // field becomes null and bind is not called.
        super(bindingComponent, root,
                bindings[1] != null ? ToolbarBackNavigationBinding.bind((View) bindings[1]) : null,
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (WebView) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (RecyclerView) bindings[8],
                (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 1 overrides the -1 start value, so hasPendingBindings stays true until the
            // scheduled executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
