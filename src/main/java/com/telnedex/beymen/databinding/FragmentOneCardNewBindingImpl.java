/*
 * Builds the one-card binding from an inflated view tree. A static table maps view ids to array
 * slots, and the public constructor fills a 10-slot array from the root. The private constructor
 * hands the typed views to the base class, binds the two included layouts and replaces the view
 * tags with this binding. The layout has no variables or expressions, so a rebind only sets
 * dirtyFlags and then clears it.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public class FragmentOneCardNewBindingImpl extends FragmentOneCardNewBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; they hold
     * the two LinearLayouts whose tags are cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolBar, 2);
        viewIdMap.put(R.id.customerVerification, 3);
        viewIdMap.put(R.id.imgBg, 4);
        viewIdMap.put(R.id.twOneCard, 5);
        viewIdMap.put(R.id.twOneCardInfo, 6);
        viewIdMap.put(R.id.layoutDetail, 7);
        viewIdMap.put(R.id.tvGoTheOne, 8);
        viewIdMap.put(R.id.ivNextIcon, 9);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets the flag to 1.
     */
    public long dirtyFlags = -1;

    public FragmentOneCardNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 10 slots, indices 0 to 9, because the highest mapped index is 9. The array is
        // built inside the this(...) argument because Java requires that call to come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private FragmentOneCardNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow viewIdMap: for example, slot 4 is imgBg and slot 8 is tvGoTheOne. A
        // change in the table must be matched here.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[9],
                (LinearLayout) bindings[7], (AppCompatTextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[6]);
        Object containedBinding2 = bindings[3];
        if (containedBinding2 != null) {
            // A null slot means the included layout was not found in this tree, so bind is skipped
            // rather than given a null view.
            UserCheckCustomerVerificationBinding.bind((View) containedBinding2);
        }

        Object containedBinding1 = bindings[2];
        if (containedBinding1 != null) {
            ToolBarBinding.bind((View) containedBinding1);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, and hasPendingBindings reads it under the same
            // lock.
            dirtyFlags = 1L;
        }
        // Schedules a rebind; when executeBindings runs, it clears the flag.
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
        // Returns false because no observed field exists whose change could require a rebind.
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
        return true;
    }
}
