/*
 * Concrete installment detail binding that takes its three text views directly from the caller
 * rather than looking them up from an id map. dirtyFlags starts at zero and the constructor does
 * not call invalidateAll, so hasPendingBindings stays false until someone invalidates the binding.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnedex.beymen.R;

public class ItemInstallmentDetailBindingImpl extends ItemInstallmentDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInstallmentCount, 1);
        sViewsWithIds.put(R.id.tvMonthlyPaymentAmount, 2);
        sViewsWithIds.put(R.id.tvInstallmentTotalAmount, 3);
    }

    /**
     * The caller must already have found every view; a null passed here is stored as is in the
     * parent's final field.
     */
    public ItemInstallmentDetailBindingImpl(Object bindingComponent, View root, AppCompatTextView installmentCountText,
            AppCompatTextView monthlyPaymentText, AppCompatTextView totalAmountText) {
        super(bindingComponent, root, installmentCountText, monthlyPaymentText, totalAmountText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the one tracked bit before requesting a rebind. executeBindings then clears it
            // without writing to any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
