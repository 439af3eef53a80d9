package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnedex.beymen.R;

/**
 * Variant image row; the image is loaded by the adapter, so no variables are bound.
 */
public class ItemVariantSelectionBindingImpl extends ItemVariantSelectionBinding {
    /** Slot of each view with an id in the bindings array; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivProductImage, 1);
    }

    public ItemVariantSelectionBindingImpl(Object bindingComponent, View root, ShapeableImageView ivProductImage, RelativeLayout rootLayout) {
        super(bindingComponent, root, ivProductImage, rootLayout);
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
