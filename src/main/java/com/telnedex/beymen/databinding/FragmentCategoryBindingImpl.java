/*
 * Binds the category screen layout and keeps the included toolbar's root view and the category
 * list as fields. The constructor binds the toolbar include when it is present, clears the binding
 * tags on the root RelativeLayout and on the LinearLayout in slot 1, and marks the binding dirty.
 * executeBindings then only clears the flags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // IDs start at slot 2 because slot 0 is the root and slot 1, the LinearLayout, is filled
        // by mapBindings without an ID entry; 6 slots cover indices 0 to 5.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rwCategories, 3);
        sViewsWithIds.put(R.id.imgV, 4);
        sViewsWithIds.put(R.id.flSearchContent, 5);
    }

    public FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, bindingComponent, root
            );
        // Binds the included toolbar layout when present
        if (bindings[2] != null) {
            ToolBarBinding.bind((View) bindings[2]);
        }
        // Null when the include was absent, since slot 2 is then null.
        this.toolbar = (View) bindings[2];
        // Slot 3 must be a RecyclerView; if the slot is null, rwCategories is null too.
        this.rwCategories = (RecyclerView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        setRootTag(root);
        invalidateAll();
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
