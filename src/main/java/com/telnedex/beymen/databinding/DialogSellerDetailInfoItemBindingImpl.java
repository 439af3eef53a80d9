/*
 * Binds one key-value row layout that has no data variables: tvKey1 and tvValue1 are found through
 * the ID table, cast to AppCompatTextView and stored as keyText and valueText. After construction
 * the only state is the dirty flag word. invalidateAll sets it, and executeBindings clears it
 * without writing anything to the views.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class DialogSellerDetailInfoItemBindingImpl extends DialogSellerDetailInfoItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvKey1, 1);
        sViewsWithIds.put(R.id.tvValue1, 2);
    }

    public DialogSellerDetailInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogSellerDetailInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, tvKey1, becomes keyText and slot 2, tvValue1, becomes valueText; both views must
        // be AppCompatTextView or the cast throws.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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

    /**
     * Once this initializer has run, the constructor's invalidateAll resets the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
