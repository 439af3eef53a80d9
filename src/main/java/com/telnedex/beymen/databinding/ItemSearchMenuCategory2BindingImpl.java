/*
 * Binds the search-menu category item layout, which has no variables. The constructor resolves
 * five view slots, clears the root's binding tag and marks itself for a first rebind. A rebind
 * only clears the dirty flag, so the category name, count, show-all and result-list views receive
 * nothing from this class.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public class ItemSearchMenuCategory2BindingImpl extends ItemSearchMenuCategory2Binding  {

    /**
     * Registers the four views that have ids at slots 1 to 4; slot 0 is read as the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCategoryName, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
        sViewsWithIds.put(R.id.tvShowAll, 3);
        sViewsWithIds.put(R.id.rvSearchResult, 4);
    }

    public ItemSearchMenuCategory2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, one for the root plus the four ids in the table; a smaller count would leave
        // no room for index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSearchMenuCategory2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing is observed; only slot 0 of the mapped array is read
        // afterwards.
        super(0, bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set, and invalidateAll narrows it to 0x1, so
        // hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the all-ones initial value is replaced by the single bit.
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
        // Resetting the flag is the entire bind for this layout.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
