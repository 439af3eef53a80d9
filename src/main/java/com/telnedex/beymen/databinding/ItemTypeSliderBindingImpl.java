package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telnedex.beymen.R;

/**
 * Home page banner slider row; the pager and its dots are filled by the view holder.
 */
public class ItemTypeSliderBindingImpl extends ItemTypeSliderBinding {
    /** Slot of each view with an id in the bindings array; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout1, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.dotsIndicator3, 3);
    }

    public ItemTypeSliderBindingImpl(int _localFieldCount, Object bindingComponent, View root) {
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
