/*
 * Runs the rebind lifecycle for the social-media product item without binding any data:
 * invalidateAll sets one dirty bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telnedex.beymen.R;

public class ItemSocialMediaProductBindingImpl extends ItemSocialMediaProductBinding  {

    /**
     * Maps the post image, name, description and detail-button ids to slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPostProductImage, 1);
        sViewsWithIds.put(R.id.tvPostProductName, 2);
        sViewsWithIds.put(R.id.tvPostProductDescription, 3);
        sViewsWithIds.put(R.id.btnProductDetail, 4);
    }

    /**
     * Unlike the fixed-0 bindings, this one forwards a local field count chosen by the caller.
     */
    public ItemSocialMediaProductBindingImpl(int localFieldCount, Object bindingComponent, View root) {
        super(localFieldCount, bindingComponent, root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving exactly the full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A bind leaves the four mapped views untouched and only resets the pending state.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
