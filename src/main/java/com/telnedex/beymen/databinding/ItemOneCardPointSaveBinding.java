/*
 * Declares the views of a one-card point-saving row (a price text, a title text and a payment
 * view) plus the card item variable set through setCardItem. The static inflate helper goes
 * through DataBindingUtil with the item_one_card_point_save layout and lets the caller choose a
 * parent and whether to attach.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.model.responses.oneCard.OneCardContainerItem;

public abstract class ItemOneCardPointSaveBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    /**
     * Read by the subclass's executeBindings; assign it through setCardItem, because a direct
     * assignment schedules no rebind.
     */
    public OneCardContainerItem mCardItem;

    public final AppCompatTextView priceText;

    public final AppCompatTextView titleText;

    public final View paymentView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemOneCardPointSaveBinding(Object _bindingComponent, View _root,
                                       AppCompatTextView priceText, AppCompatTextView titleText, View paymentView) {
        super(_bindingComponent, _root, 0);
        this.priceText = priceText;
        this.titleText = titleText;
        this.paymentView = paymentView;
    }

    public abstract void setCardItem(OneCardContainerItem cardItem);

    public static ItemOneCardPointSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_one_card_point_save, root, attachToRoot);
    }
}
