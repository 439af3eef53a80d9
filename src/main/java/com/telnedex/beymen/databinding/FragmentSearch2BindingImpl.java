/*
 * Builds the search binding. A static table maps 22 view ids to slots 1 to 22, and the public
 * constructor gathers a 23-slot array from the root. The private constructor casts twenty slots to
 * their types, passes them to the base class and moves the root's tag over to this binding. The
 * layout has no variables, so the rebind cycle only sets and clears dirtyFlags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.tabs.TabLayout;
import com.telnedex.beymen.R;

public class FragmentSearch2BindingImpl extends FragmentSearch2Binding {

    /**
     * Slot 0 is not listed and holds the CoordinatorLayout root. The tvProductNotFoundDescription
     * (6) and tvOldSearchTitle (12) ids are mapped but have no field in the base type.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.floating_search_view, 1);
        viewIdMap.put(R.id.tvOneCharacter, 2);
        viewIdMap.put(R.id.llSearchContainer, 3);
        viewIdMap.put(R.id.llProductNotFoundContainer, 4);
        viewIdMap.put(R.id.tvProductNotFound, 5);
        viewIdMap.put(R.id.tvProductNotFoundDescription, 6);
        viewIdMap.put(R.id.llFuzzySearchContainer, 7);
        viewIdMap.put(R.id.tvFuzzySearchTitle, 8);
        viewIdMap.put(R.id.tvFuzzySearchDescription, 9);
        viewIdMap.put(R.id.tvFuzzySearchShowAll, 10);
        viewIdMap.put(R.id.llOldSearchContainer, 11);
        viewIdMap.put(R.id.tvOldSearchTitle, 12);
        viewIdMap.put(R.id.tvDeleteAllSearches, 13);
        viewIdMap.put(R.id.llOldSearches, 14);
        viewIdMap.put(R.id.llSearchSuggestionContainer, 15);
        viewIdMap.put(R.id.llSearchSuggestion, 16);
        viewIdMap.put(R.id.clProductSearchTitle, 17);
        viewIdMap.put(R.id.tvProductSearchDescription, 18);
        viewIdMap.put(R.id.tvSearchShowAll, 19);
        viewIdMap.put(R.id.tabs, 20);
        viewIdMap.put(R.id.viewPager, 21);
        viewIdMap.put(R.id.lvCategories, 22);
    }

    /**
     * Starts with all bits set so the binding is pending until invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public FragmentSearch2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 23 slots, indices 0 to 22, because the highest mapped index is 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private FragmentSearch2BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order follows the base constructor, not slot order: for example, slot 17
        // (clProductSearchTitle) goes first, slot 1 (floating_search_view) second and slot 21
        // (viewPager) last.
        super(bindingComponent, root, (LinearLayout) bindings[17],
                (FloatingSearchView) bindings[1], (LinearLayout) bindings[7],
                (LinearLayout) bindings[11], (LinearLayout) bindings[14],
                (LinearLayout) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[16], (LinearLayout) bindings[15],
                (RecyclerView) bindings[22], (TabLayout) bindings[20],
                (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[18], (TextView) bindings[19], (ViewPager2) bindings[21]);
        TextView containedBinding1 = ((TextView) bindings[12]);
        TextView containedBinding = ((TextView) bindings[6]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its tag has been cleared.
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
