/*
 * Builds the product-list binding. A static table maps 17 view ids to slots 2 to 18, and the
 * public constructor gathers a 19-slot array from the root. The private constructor wraps the
 * toolbar include in its own binding, passes every typed view to the base class and moves the
 * root's tag over to this binding. With no variables in the layout, a rebind only sets and clears
 * dirtyFlags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.beymen.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding {

    /**
     * Slots 0 and 1 are not mapped here: slot 0 is the CoordinatorLayout root and slot 1 is a
     * LinearLayout whose tag is cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.includeToolBar, 2);
        viewIdMap.put(R.id.layout_sort_filter, 3);
        viewIdMap.put(R.id.llChanelHeader, 4);
        viewIdMap.put(R.id.cvBeymenFast, 5);
        viewIdMap.put(R.id.layoutQuickFilters, 6);
        viewIdMap.put(R.id.rvQuickFilters, 7);
        viewIdMap.put(R.id.llSubCategoryContainer, 8);
        viewIdMap.put(R.id.rvSubCategories, 9);
        viewIdMap.put(R.id.llSubCategories, 10);
        viewIdMap.put(R.id.sortView, 11);
        viewIdMap.put(R.id.tvSortTitle, 12);
        viewIdMap.put(R.id.divider1, 13);
        viewIdMap.put(R.id.filterView, 14);
        viewIdMap.put(R.id.tv_filter, 15);
        viewIdMap.put(R.id.wiscontainer, 16);
        viewIdMap.put(R.id.inlinebanner, 17);
        viewIdMap.put(R.id.searchResult_recycler, 18);
    }

    /**
     * Starts with all bits set so the binding reads as pending until invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 19 slots, indices 0 to 18, matching the highest mapped index 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }

    private FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot numbers must match viewIdMap: for example, slot 18 is searchResult_recycler and
        // becomes searchResultRecycler, and slot 12 is tvSortTitle and becomes sortTitleText. Slot
        // 2 holds the toolbar include's root view, which is wrapped by ToolBarBinding.bind or
        // passed as null when absent.
        super(bindingComponent, root, (ComposeView) bindings[5], (LinearLayout) bindings[14],
                (bindings[2] != null ? ToolBarBinding.bind((View) bindings[2]) : null),
                (CoordinatorLayout) bindings[0], (LinearLayout) bindings[6],
                (AppBarLayout) bindings[3], (LinearLayout) bindings[4],
                (LinearLayout) bindings[10], (LinearLayout) bindings[8],
                (RecyclerView) bindings[7], (RecyclerView) bindings[9],
                (RecyclerView) bindings[18], (LinearLayout) bindings[11],
                (TextView) bindings[15], (TextView) bindings[12]);
        View containedBinding = (View) bindings[13];
        FrameLayout containedBinding1 = ((FrameLayout) bindings[17]);
        LinearLayout containedBinding2 = ((LinearLayout) bindings[16]);
        // rootLayout is bindings[0], the root view, so this clears the root tag before setRootTag
        // writes this binding there.
        rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; 0x2 is the value this class uses as its flag.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return false;
    }
}
