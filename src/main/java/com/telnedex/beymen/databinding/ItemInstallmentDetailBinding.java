/*
 * Declares the three text views of an installment detail row: the installment count, the monthly
 * payment and the total amount. There is no variable and no inflate helper, so a subclass supplies
 * the views through the constructor, which stores them as given.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInstallmentDetailBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatTextView installmentCountText;

    public final AppCompatTextView monthlyPaymentText;

    public final AppCompatTextView totalAmountText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemInstallmentDetailBinding(Object _bindingComponent, View _root,
        AppCompatTextView installmentCountText,
        AppCompatTextView monthlyPaymentText, AppCompatTextView totalAmountText) {
        super(_bindingComponent, _root, 0);
        this.installmentCountText = installmentCountText;
        this.monthlyPaymentText = monthlyPaymentText;
        this.totalAmountText = totalAmountText;
    }
}
