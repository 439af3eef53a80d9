/*
 * Concrete binding for VerificationPhoneFragmentBinding that leaves view storage to the superclass
 * and keeps only rebind state. invalidateAll sets mDirtyFlags to 0x2 and requests a rebind,
 * hasPendingBindings is true while the flags are non-zero, and executeBindings clears them. The
 * flags are read and written only under the instance lock.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.telnedex.beymen.R;

public class VerificationPhoneFragmentBindingImpl extends VerificationPhoneFragmentBinding {

    /**
     * Maps five layout view IDs to indexes 1 to 5 and is filled once, at class load. tvHeaderInfo
     * and tvHeaderDesc have entries here but no field in the binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvHeaderInfo, 2);
        sViewsWithIds.put(R.id.tvHeaderDesc, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }

    public VerificationPhoneFragmentBindingImpl(Object _bindingComponent, View _root, AppCompatButton btnSave,
            AppCompatEditText etPhone, ToolBarBinding toolbar) {
        // Forwards the three views to the superclass unchanged and in the same order.
        super(_bindingComponent, _root, btnSave, etPhone, toolbar);
    }

    // Marks everything dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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

    // Nothing to bind; only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
