/*
 * Binds the installment option layout's views to the base class fields at construction and keeps
 * no bound state. mapBindings collects the root and four id views into a five-slot array indexed
 * by sViewsWithIds. The private constructor casts them, wraps the included toolbar when present
 * and registers itself as the root's binding. Each later executeBindings call only resets
 * mDirtyFlags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

/**
 * Binds activity_installment_option: no variables; the activity fills the views itself.
 */
public class ActivityInstallmentOptionBindingImpl extends ActivityInstallmentOptionBinding {
    /** Slot of each view with an id in the bindings array; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llWarning, 2);
        sViewsWithIds.put(R.id.tvWarning, 3);
        sViewsWithIds.put(R.id.rvInstallment, 4);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public ActivityInstallmentOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityInstallmentOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view under one of these ids with a type other than its field's type fails here with
        // ClassCastException. An absent plain view leaves its slot null, and casting null gives a
        // null field.
        super(bindingComponent, root,
                bindings[1] != null ? ToolbarBackTitleBinding.bind((View) bindings[1]) : null,
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding find this
        // instance from the view.
        root.setTag(R.id.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
