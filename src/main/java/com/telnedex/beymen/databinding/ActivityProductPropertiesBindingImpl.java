/*
 * Binds the product properties screen's view tree to the fields declared by its base binding. The
 * constructor has mapBindings collect the listed views into a six-slot array, assigns slots 1 to 5
 * to those fields, binds the included toolbar and tags the root. With no observed fields, the
 * dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class ActivityProductPropertiesBindingImpl extends ActivityProductPropertiesBinding {

    /**
     * Slot 0 is the ConstraintLayout root and has no entry here. Slots 1 to 5 follow in table
     * order, which is why mapBindings gets six slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rvProductProperties, 2);
        sViewsWithIds.put(R.id.tvProductQuantityCanSold, 3);
        sViewsWithIds.put(R.id.rvProductTagProperties, 4);
        sViewsWithIds.put(R.id.rvRichText, 5);
    }

    public ActivityProductPropertiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange never reporting a change.
        super(0, bindingComponent, root
            );
        final Object[] bindings = ActivityProductPropertiesBindingImpl.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        // Verify each mapped view has the expected type.
        this.rvProductProperties = (RecyclerView) bindings[2];
        this.rvProductTagProperties = (RecyclerView) bindings[4];
        this.rvRichText = (RecyclerView) bindings[5];
        // The toolbar slot holds an included layout's root view. It is passed to
        // ToolBarBinding.bind only when present, and the field keeps the root view, which stays
        // null if the include is absent.
        Object toolbar = bindings[1];
        if (toolbar != null) {
            ToolBarBinding.bind((View) toolbar);
        }
        this.toolbar = (View) toolbar;
        this.tvProductQuantityCanSold = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
