/*
 * Builds the address-change OTP binding by gathering views by id into an 8-slot array. It then
 * binds the included toolbar, clears the root tag and stores this binding on the root. The layout
 * declares no variables, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear dirtyFlags under a lock on this object.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public class FragmentOrderDetailChangeAddressOtpBindingImpl extends FragmentOrderDetailChangeAddressOtpBinding {

    /**
     * Maps view ids to slots 1 to 7; slot 0 is the root LinearLayout, which is not listed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tvHeaderInfo, 2);
        viewIdMap.put(R.id.tvHeaderDesc, 3);
        viewIdMap.put(R.id.etOtpCode, 4);
        viewIdMap.put(R.id.btnViewOrder, 5);
        viewIdMap.put(R.id.tvOtpRemainingTime, 6);
        viewIdMap.put(R.id.tvReSendOtp, 7);
    }

    /**
     * Starts with all bits set so the binding reads as pending before invalidateAll replaces the
     * value with 1.
     */
    public long dirtyFlags = -1;

    public FragmentOrderDetailChangeAddressOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots: index 0 for the root and 1 to 7 from viewIdMap. The array is built
        // inside the this(...) call because that call must come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private FragmentOrderDetailChangeAddressOtpBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 local fields, so no observable fields are registered for this layout.
        super(0, bindingComponent, root);
        AppCompatButton btnViewOrder = (AppCompatButton) bindings[5];
        AppCompatEditText etOtpCode = (AppCompatEditText) bindings[4];
        Object containedBinding = bindings[1];
        // Slot 1 is null when the toolbar include is absent, and binding is then skipped.
        if (containedBinding != null) {
            ToolBarBinding.bind((View) containedBinding);
        }
        TextView tvHeaderDesc = (TextView) bindings[3];
        TextView tvHeaderInfo = (TextView) bindings[2];
        TextView tvOtpRemainingTime = (TextView) bindings[6];
        TextView tvReSendOtp = (TextView) bindings[7];

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its tag has been cleared.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks pending work for hasPendingBindings until executeBindings
            // resets it.
            dirtyFlags = 1L;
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
        // Returns false because nothing is observed, so no field change can call for a rebind.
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
