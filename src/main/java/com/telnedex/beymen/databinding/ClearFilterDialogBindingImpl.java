/*
 * Binds the clear-filter dialog layout, which has a description, a clear button and a cancel text
 * but no variables. The constructor maps four slots, tags the root and schedules a pass. The pass
 * only clears the flag.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ClearFilterDialogBindingImpl extends ClearFilterDialogBinding {

    /**
     * Description is slot 1, clear button 2 and cancel text 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDescriptionDialog, 1);
        sViewsWithIds.put(R.id.btnClearFilter, 2);
        sViewsWithIds.put(R.id.tvCancelFilter, 3);
    }

    public ClearFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ClearFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(0, bindingComponent, root);
        Button btnClearFilter = (Button) objects[2];
        TextView tvCancelFilter = (TextView) objects[3];
        TextView tvDescriptionDialog = (TextView) objects[1];
        // All bits set during construction; invalidateAll narrows this to 1.
        mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No bound values, so a pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return false;
    }
}
