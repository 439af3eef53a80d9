package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telnedex.beymen.R;

public class UserVerificationFragmentBindingImpl extends UserVerificationFragmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public UserVerificationFragmentBindingImpl(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_localFieldCount, _bindingComponent, _root);
    }

    // Marks everything dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the flag this binding uses as its "all dirty" value. hasPendingBindings() only checks for a
            // non-zero value, so any set bit is enough.
            mDirtyFlags = 0x20L;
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
