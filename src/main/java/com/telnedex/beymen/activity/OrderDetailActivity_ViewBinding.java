/*
 * Binds the thirty-one @BindView fields of OrderDetailActivity to views found in a source view,
 * and clears them again. ButterKnife.bind(this) in the activity finds this class by its name and
 * passes the activity's window decor view as source. Each typed lookup fails with an
 * IllegalStateException naming the field when the id is missing or the view has the wrong class.
 * No click listeners are attached, so unbind only clears the target and nulls each field, and it
 * may be called once.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null value is what makes a second unbind
   * throw.
   */
  public OrderDetailActivity target;

  /**
   * The lookups run in an order that differs from the activity's field declarations; the order
   * matters only when one throws, which leaves the fields before it set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.llGroupOrderItems = Utils.findRequiredViewAsType(source, R.id.llGroupOrderItems, "field 'llGroupOrderItems'", LinearLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvCargoPrice = Utils.findRequiredViewAsType(source, R.id.tvCargoPrice, "field 'tvCargoPrice'", TextView.class);
    // The LinearLayout rows bound here are the ones initView hides, and the TextView paired with
    // each row is bound separately next to it.
    target.llCouponPrice = Utils.findRequiredViewAsType(source, R.id.llCouponPrice, "field 'llCouponPrice'", LinearLayout.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.llCampaignPrice = Utils.findRequiredViewAsType(source, R.id.llCampaignPrice, "field 'llCampaignPrice'", LinearLayout.class);
    target.tvCampaignPrice = Utils.findRequiredViewAsType(source, R.id.tvCampaignPrice, "field 'tvCampaignPrice'", TextView.class);
    target.llTotalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.llTotalDiscountPrice, "field 'llTotalDiscountPrice'", LinearLayout.class);
    target.tvTotalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalDiscountPrice, "field 'tvTotalDiscountPrice'", TextView.class);
    target.llHopiCouponPrice = Utils.findRequiredViewAsType(source, R.id.llHopiCouponPrice, "field 'llHopiCouponPrice'", LinearLayout.class);
    // The Hopi row pairs llHopiCouponPrice with tvHopiPrice, whose id leaves out the word Coupon.
    target.tvHopiPrice = Utils.findRequiredViewAsType(source, R.id.tvHopiPrice, "field 'tvHopiPrice'", TextView.class);
    target.llLabelPrice = Utils.findRequiredViewAsType(source, R.id.llLabelPrice, "field 'llLabelPrice'", LinearLayout.class);
    target.tvLabelPrice = Utils.findRequiredViewAsType(source, R.id.tvLabelPrice, "field 'tvLabelPrice'", TextView.class);
    target.tvPaymentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvPaymentTotalPrice, "field 'tvPaymentTotalPrice'", TextView.class);
    target.deliveryAddressName = Utils.findRequiredViewAsType(source, R.id.deliveryAddressName, "field 'deliveryAddressName'", TextView.class);
    target.deliveryAddressPhone = Utils.findRequiredViewAsType(source, R.id.deliveryAddressPhone, "field 'deliveryAddressPhone'", TextView.class);
    // The id deliveryAddressEmail fills the field spelled deliverAddressEmail, so renaming either
    // one means changing this line and its counterpart in unbind.
    target.deliverAddressEmail = Utils.findRequiredViewAsType(source, R.id.deliveryAddressEmail, "field 'deliverAddressEmail'", TextView.class);
    target.deliveryAddressAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddressAddress, "field 'deliveryAddressAddress'", TextView.class);
    target.billingAddressName = Utils.findRequiredViewAsType(source, R.id.billingAddressName, "field 'billingAddressName'", TextView.class);
    target.billingAddressPhone = Utils.findRequiredViewAsType(source, R.id.billingAddressPhone, "field 'billingAddressPhone'", TextView.class);
    target.billingAddressAddress = Utils.findRequiredViewAsType(source, R.id.billingAddressAddress, "field 'billingAddressAddress'", TextView.class);
    target.llGiftCardPrice = Utils.findRequiredViewAsType(source, R.id.llGiftCardPrice, "field 'llGiftCardPrice'", LinearLayout.class);
    target.tvGiftCardPrice = Utils.findRequiredViewAsType(source, R.id.tvGiftCardPrice, "field 'tvGiftCardPrice'", TextView.class);
    target.llOneCardPrice = Utils.findRequiredViewAsType(source, R.id.llOneCardPrice, "field 'llOneCardPrice'", LinearLayout.class);
    target.tvOneCardPrice = Utils.findRequiredViewAsType(source, R.id.tvOneCardPrice, "field 'tvOneCardPrice'", TextView.class);
    target.llImfCardPrice = Utils.findRequiredViewAsType(source, R.id.llImfCardPrice, "field 'llImfCardPrice'", LinearLayout.class);
    target.tvImfCardPrice = Utils.findRequiredViewAsType(source, R.id.tvImfCardPrice, "field 'tvImfCardPrice'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Local copy, then clear: after this point the instance is spent, and any further unbind
    // throws.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the thirty-one fields the constructor set, so the activity holds no view
    // references after unbinding; there is no listener to remove.
    target.tvOrderCode = null;
    target.tvOrderDate = null;
    target.tvOrderState = null;
    target.llGroupOrderItems = null;
    target.tvPaymentMethod = null;
    target.tvTotalPrice = null;
    target.tvCargoPrice = null;
    target.llCouponPrice = null;
    target.tvCouponPrice = null;
    target.llCampaignPrice = null;
    target.tvCampaignPrice = null;
    target.llTotalDiscountPrice = null;
    target.tvTotalDiscountPrice = null;
    target.llHopiCouponPrice = null;
    target.tvHopiPrice = null;
    target.llLabelPrice = null;
    target.tvLabelPrice = null;
    target.tvPaymentTotalPrice = null;
    target.deliveryAddressName = null;
    target.deliveryAddressPhone = null;
    target.deliverAddressEmail = null;
    target.deliveryAddressAddress = null;
    target.billingAddressName = null;
    target.billingAddressPhone = null;
    target.billingAddressAddress = null;
    target.llGiftCardPrice = null;
    target.tvGiftCardPrice = null;
    target.llOneCardPrice = null;
    target.tvOneCardPrice = null;
    target.llImfCardPrice = null;
    target.tvImfCardPrice = null;
  }
}
