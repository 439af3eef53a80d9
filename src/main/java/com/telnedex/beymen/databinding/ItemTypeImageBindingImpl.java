package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telnedex.beymen.R;

/**
 * Home page image row; the image is filled by its view holder, so no variables are bound.
 */
public class ItemTypeImageBindingImpl extends ItemTypeImageBinding {
    /** Slot of each view with an id in the bindings array; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView1, 1);
    }

    public ItemTypeImageBindingImpl(int _localFieldCount, Object bindingComponent, View root) {
        super(_localFieldCount, bindingComponent, root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
