/*
 * Binds the clear-filter layout, which has a clear button and a cancel text and no data variables.
 * The ID table puts btn_clear in slot 1 and btn_cancel in slot 2, and the constructor hands them
 * to the base class in cancel-then-clear order. Afterward the dirty flag word is the only state
 * left.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class FragmentClearFilterBindingImpl extends FragmentClearFilterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clear, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
    }

    public FragmentClearFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentClearFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, cancel first, so slot 2 is passed
        // before slot 1.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (Button) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag so hasPendingBindings returns true until the scheduled
                // rebind runs executeBindings.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
