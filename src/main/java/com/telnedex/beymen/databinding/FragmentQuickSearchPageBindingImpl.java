/*
 * Creates the quick-search binding from a 2-slot array: slot 0 is the ConstraintLayout root and
 * slot 1 is rvSearchResult, passed up as searchResult. The layout has no variables, so the rebind
 * cycle only marks and clears dirtyFlags under a lock on this binding.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class FragmentQuickSearchPageBindingImpl extends FragmentQuickSearchPageBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvSearchResult, 1);
    }

    /**
     * Starts with all bits set, so the binding is pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public FragmentQuickSearchPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 2 slots because the highest mapped index is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FragmentQuickSearchPageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once the root's own tag is cleared.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take when
            // they write it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, running the bindings only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
