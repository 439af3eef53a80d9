/*
 * Builds the home screen binding from a five-slot array. The ID table places the refresh layout,
 * the home list and the widget list in slots 1 to 3, and the constructor passes those to the base
 * class with a local field count of zero. There are no data variables, so invalidateAll and
 * executeBindings only set and clear the dirty flag word.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

/**
 * Binding for the home screen. The refresh layout and three lists are mapped; the refresh layout,
 * the home list and the Dornetra list are kept as fields.
 */
public class FragmentHome2BindingImpl extends FragmentHome2Binding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four IDs plus the root in slot 0 give the array size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.pageFragmentSwipeRefresh, 1);
        sViewsWithIds.put(R.id.rvHomeList, 2);
        sViewsWithIds.put(R.id.rvDornetraWidgets, 3);
        sViewsWithIds.put(R.id.rvBigDataWidgets, 4);
    }

    public FragmentHome2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentHome2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 must hold a SwipeRefreshLayout and two RecyclerViews, or the casts
        // throw.
        super(0, bindingComponent, root
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
