/*
 * Cart summary bottom sheet binding with no variables or observed fields. Its constructor only
 * forwards to the base class: no slots are mapped, no root tag is set and no pass is scheduled.
 * The dirty flag stays 0 until invalidateAll sets it, and executeBindings then just clears it.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnedex.beymen.R;

public class BottomSheetCartSummaryBindingImpl extends BottomSheetCartSummaryBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvShoppingSummaryShowCartDetailBottomSheet, 1);
        sViewsWithIds.put(R.id.rvShoppingCartSummaryBottomSheet, 2);
    }

    /**
     * Leaves mDirtyFlags at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public BottomSheetCartSummaryBindingImpl(Object obj, View root, ConstraintLayout root2) {
        super(obj, root, root2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // Nothing is observed, so no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
