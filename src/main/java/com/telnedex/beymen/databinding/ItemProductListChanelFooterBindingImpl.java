/*
 * Runs the footer binding's rebind lifecycle with no data. invalidateAll sets one dirty bit and
 * requests a rebind, executeBindings clears that bit, and hasPendingBindings reports whether it is
 * set, all under the instance lock.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;

public class ItemProductListChanelFooterBindingImpl extends ItemProductListChanelFooterBinding  {

    public ItemProductListChanelFooterBindingImpl(Object bindingComponent, View root, LinearLayout llFooter) {
        super(bindingComponent, root, llFooter);
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind bit.
        synchronized(this) {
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
        // Only resets the flag, since there are no expressions to evaluate; the footer view keeps
        // whatever the layout gave it.
        synchronized(this) {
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
