/*
 * Runs the subcategory item's rebind lifecycle with no data. The name and bottom-border views are
 * passed in ready-made, invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings clears that bit.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.telnedex.beymen.R;

public class ItemSubcategoryV2BindingImpl extends ItemSubcategoryV2Binding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts tvQuickFilterName at slot 1 and the border at slot 2, the reverse of the
        // constructor's parameter order, so slots must be matched by name.
        sViewsWithIds.put(R.id.tvQuickFilterName, 1);
        sViewsWithIds.put(R.id.subCategoryBottomBorder, 2);
    }

    /**
     * Takes both views directly rather than mapping them from the root, so callers must supply
     * them.
     */
    public ItemSubcategoryV2BindingImpl(Object bindingComponent, View root, View subCategoryBottomBorder, TextView tvQuickFilterName) {
        super(bindingComponent, root, subCategoryBottomBorder, tvQuickFilterName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The dirty field starts at 0, so a fresh instance has no pending binding until
                // this runs.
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
        // Only resets the flag; the name and border keep their layout values.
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
