/*
 * Binds the customer validation screen's views to typed fields and has no data variables. The
 * static ID table tells mapBindings which array slot each view goes into. The private constructor
 * then casts those slots into the base class, binds the included toolbar, tags the root and marks
 * everything dirty. After construction the dirty flag word is the only state: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class CustomerValidateFragmentBindingImpl extends CustomerValidateFragmentBinding  {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is the root, so the highest
     * slot, 12 for btnOk, sets the array size of 13 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rgMain, 3);
        sViewsWithIds.put(R.id.llMain1, 4);
        sViewsWithIds.put(R.id.rbRow1, 5);
        sViewsWithIds.put(R.id.tvTitle1, 6);
        sViewsWithIds.put(R.id.tvDesc1, 7);
        sViewsWithIds.put(R.id.llMain2, 8);
        sViewsWithIds.put(R.id.rbRow2, 9);
        sViewsWithIds.put(R.id.tvTitle2, 10);
        sViewsWithIds.put(R.id.tvDesc2, 11);
        sViewsWithIds.put(R.id.btnOk, 12);
    }

    public CustomerValidateFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CustomerValidateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, for example slot 12 must be a Button;
        // the toolbar slot is wrapped by ToolBarBinding.bind only when mapBindings found it,
        // otherwise null is passed.
        super(bindingComponent, root
            , (Button) bindings[12]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[8]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[9]
            , bindings[1] != null ? ToolBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);

        // Links the root view to this binding, then marks it dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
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
    public final void refreshBindings() {
        // Marks the binding dirty so the bound values are applied again.
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return false;
    }

    /**
     * Starts with every bit set; once this initializer has run, the constructor's invalidateAll
     * overwrites it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
