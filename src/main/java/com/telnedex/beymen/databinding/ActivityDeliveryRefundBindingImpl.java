/*
 * Ties the delivery refund layout's views to typed fields once, at construction, and keeps no
 * bound values. The public constructor has mapBindings walk the inflated tree into a seven-slot
 * array laid out by sViewsWithIds. The private constructor casts each slot into a superclass
 * field, wraps the included toolbar in its own binding, and then marks one binding pass as
 * pending. That pass, executeBindings, only clears mDirtyFlags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

/**
 * Binds activity_delivery_refund: no variables; the activity fills the views itself.
 */
public class ActivityDeliveryRefundBindingImpl extends ActivityDeliveryRefundBinding {
    /** Slot of each view with an id in the bindings array; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sellerLayout, 2);
        sViewsWithIds.put(R.id.rvSeller, 3);
        sViewsWithIds.put(R.id.sellerNoteDivider, 4);
        sViewsWithIds.put(R.id.tvSellerNote, 5);
        sViewsWithIds.put(R.id.rvContent, 6);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public ActivityDeliveryRefundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 is one slot for the root plus the six ids registered above. Each new id entry
        // needs a matching rise in this count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityDeliveryRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When the included toolbar is not in the tree, slot 1 is null and the toolbar field stays
        // null instead of bind being called on null.
        super(bindingComponent, root,
                bindings[1] != null ? ToolbarBackTitleBinding.bind((View) bindings[1]) : null,
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones start value of mDirtyFlags with 1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
