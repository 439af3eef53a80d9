/*
 * Binds the user-verify layout, which has a toolbar and a container but no variables. The
 * constructor maps three slots, binds the toolbar when present, tags the root and schedules a
 * pass. The pass only clears the flag.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ActivityUserVerifyBindingImpl extends ActivityUserVerifyBinding {

    /**
     * toolbar is slot 1 and container slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityUserVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, toolbar and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityUserVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(0, bindingComponent, root);
        FrameLayout container = (FrameLayout) objects[2];
        Object toolbarView = objects[1];
        // A missing toolbar is skipped rather than passed to ToolBarBinding.bind.
        if (toolbarView != null) {
            ToolBarBinding.bind((View) toolbarView);
        }
        // All bits set during construction; invalidateAll narrows this to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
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
            // Bit 1 just marks a pending pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // No observables are registered, so this always declines a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
