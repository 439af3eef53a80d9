/*
 * Binds the style note layout, which has no variables. The constructor maps three slots, wraps the
 * toolbar in its own binding, tags the root and schedules a pass. The pass only clears the flag.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ActivityStyleNoteBindingImpl extends ActivityStyleNoteBinding {

    /**
     * toolbar is slot 1 and the note text slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvStyleNote, 2);
    }

    public ActivityStyleNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, toolbar and note text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityStyleNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // ToolBarBinding.bind runs only when slot 1 was found; otherwise the base class gets a
        // null toolbar.
        super(bindingComponent, root, objects[1] != null ? ToolBarBinding.bind((View) objects[1]) : null, (AppCompatTextView) objects[2]);
        // All bits set during construction; invalidateAll narrows this to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No bound values exist, so a pass only clears the flag.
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
            // Bit 1 only marks that a pass is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
