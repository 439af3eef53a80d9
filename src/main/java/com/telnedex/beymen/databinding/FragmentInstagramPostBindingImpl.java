/*
 * Binds the post detail layout, which has no data variables. The ID table assigns six views to
 * slots 1 to 6, and mapBindings gathers them into a seven-slot array. The constructor casts them
 * into the base class's fields and clears the tag of the root NestedScrollView in slot 0. After
 * that the dirty flag word is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class FragmentInstagramPostBindingImpl extends FragmentInstagramPostBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPostImage, 1);
        sViewsWithIds.put(R.id.tvInstaUsername, 2);
        sViewsWithIds.put(R.id.tvPostDescription, 3);
        sViewsWithIds.put(R.id.rvPostProducts, 4);
        sViewsWithIds.put(R.id.tvPostLikeCount, 5);
        sViewsWithIds.put(R.id.tvPostCommentCount, 6);
    }

    public FragmentInstagramPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentInstagramPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: tvPostCommentCount in slot 6 is passed fourth
        // as commentCountText, and tvPostDescription in slot 3 is passed fifth as descriptionText.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        ((NestedScrollView) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until the requested rebind runs
                // executeBindings.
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
