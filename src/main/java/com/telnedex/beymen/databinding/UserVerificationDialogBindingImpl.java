/*
 * Concrete binding that tracks rebind state in a single mDirtyFlags word. invalidateAll sets the
 * word to 0x1 and requests a rebind, hasPendingBindings reports true while it is non-zero, and
 * executeBindings resets it to 0. Every read and write of the word happens under the instance
 * lock.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telnedex.beymen.R;

public class UserVerificationDialogBindingImpl extends UserVerificationDialogBinding {

    /**
     * Maps three of the layout's view IDs to indexes 1 to 3; it is filled once, when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rl_user_verification, 1);
        sViewsWithIds.put(R.id.tvTitleDialog, 2);
        sViewsWithIds.put(R.id.vwLine, 3);
    }

    public UserVerificationDialogBindingImpl(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_localFieldCount, _bindingComponent, _root);
    }

    // Marks everything dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No observable fields are tracked, so a change in one never makes this binding dirty.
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
