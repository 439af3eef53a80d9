/*
 * Builds the post-list binding from an inflated root. Slot 0 is the ConstraintLayout root and slot
 * 1 is the app bar, found through its binding tag; slots 2 and 3, listed by id, are the included
 * tool bar and the recycler view. The included tool bar gets its own ToolBarBinding, made from
 * that view, and the dirty-flag methods keep a single bit under the object's lock.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.beymen.R;

public class FragmentSocialMediaPostListBindingImpl extends FragmentSocialMediaPostListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeToolBar, 2);
        sViewsWithIds.put(R.id.rvSocialMediaPostImages, 3);
    }

    public FragmentSocialMediaPostListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * When the included view is absent, slot 2 is null and toolBar is passed as null instead of
     * being bound, so code using toolBar must check for null.
     */
    private FragmentSocialMediaPostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppBarLayout) bindings[1]
                , bindings[2] != null ? ToolBarBinding.bind((View) bindings[2]) : null
                , (RecyclerView) bindings[3]
        );
        // Clears the tags that mapBindings used to place the app bar and the root, so those views
        // no longer carry the layout's binding markers.
        this.appBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the flag set, so a binding pass is pending right after construction.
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
