/*
 * Binds the order-number information layout: a LinearLayoutCompat root in slot 0, with the
 * included tool bar and the info text in slots 1 and 2 by id. Only the tool bar reaches the
 * parent, wrapped in its own ToolBarBinding. The dirty-flag methods keep a single bit under the
 * object's lock.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public class FragmentWhatIsOrderNoBindingImpl extends FragmentWhatIsOrderNoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvInfo, 2);
    }

    public FragmentWhatIsOrderNoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * If no view carries the toolbar id, toolBar becomes null rather than failing in bind. The
     * root must be a LinearLayoutCompat, or the cast below throws.
     */
    private FragmentWhatIsOrderNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , bindings[1] != null ? ToolBarBinding.bind((View) bindings[1]) : null
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once; executeBindings only resets the flag, since the layout
        // has no variables.
        invalidateAll();
    }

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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
