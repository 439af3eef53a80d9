/*
 * Observes the order detail requests. Every index shares the same loading and error handling, but
 * only a success at index 2 is drawn. A success with a null order shows the generic failure
 * message. Otherwise the order fills the header, the price rows and both addresses. The package
 * lists are then rebuilt from scratch, one vertical list per group, each with an
 * OrderDetailActivityClosure3 bound to its group.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.adapter.OrderDetailRecyclerViewAdapter;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.CheckoutThankYouModel;
import com.telnedex.beymen.model.responses.GroupedOrderItem;
import com.telnedex.beymen.model.responses.PaymentInfo;
import com.telnedex.beymen.utils.Utils;

/**
 * The order detail screen's answers by index; 2 is the order itself: code, date, state, payment,
 * the price rows (a discount row shows only when it has an amount), both addresses and one item
 * list for each package.
 */
public final class IndexedObserver implements Observer<Object> {
    public final OrderDetailActivity activity;
    public final int index;

    public IndexedObserver(OrderDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onChanged(Object status) {
        if (status instanceof OnLoading) {
            activity.showLoading();
            return;
        }
        activity.hideLoading();
        if (status instanceof OnError) {
            String msg = ((OnError) status).getMsg();
            activity.showMessage(msg != null ? msg : activity.getFailedRequestMessage());
            return;
        }
        // Successes at any other index stop here, after the progress dialog has been hidden.
        if (index != 2 || !(status instanceof OnSuccess)) {
            return;
        }
        BaseResponseModel response = (BaseResponseModel) ((OnSuccess) status).getData();
        // The result is cast directly, so a result of another type throws instead of reaching the
        // null check.
        CheckoutThankYouModel order = response != null ? (CheckoutThankYouModel) response.getResult() : null;
        if (order == null) {
            activity.showMessage(activity.getFailedRequestMessage());
            return;
        }
        activity.tvOrderCode.setText(order.getOrderCode());
        activity.tvOrderDate.setText(order.getCreateTime());
        activity.tvOrderState.setText(order.getOrderStatusDisplayName());
        // Only the first payment's method name is shown; with no payments the field keeps its
        // previous text.
        if (order.getPaymentInfoList() != null && !order.getPaymentInfoList().isEmpty()) {
            PaymentInfo payment = order.getPaymentInfoList().get(0);
            activity.tvPaymentMethod.setText(payment.getPaymentMethodName());
        }
        // These totals are always visible; a null amount leaves them blank instead of showing a
        // formatted zero.
        activity.tvTotalPrice.setText(price(order.getItemsPrice1Total()));
        activity.tvCargoPrice.setText(price(order.getShipmentTotal()));
        activity.tvPaymentTotalPrice.setText(price(order.getTotalAmount()));
        row(activity.llTotalDiscountPrice, activity.tvTotalDiscountPrice, order.getTotalDiscount());
        row(activity.llCampaignPrice, activity.tvCampaignPrice, order.getCampaignDiscount());
        row(activity.llCouponPrice, activity.tvCouponPrice, order.getCouponDiscount());
        row(activity.llLabelPrice, activity.tvLabelPrice, order.getTagDiscount());
        row(activity.llOneCardPrice, activity.tvOneCardPrice, order.getLoyaltyAmount());
        row(activity.llHopiCouponPrice, activity.tvHopiPrice, order.getBonusAmount());

        activity.deliveryAddressName.setText(order.getShippingName());
        activity.deliveryAddressPhone.setText(order.getShippingPhone());
        activity.deliveryAddressAddress.setText(address(order.getShippingAddress(), order.getShippingDistrict(), order.getShippingCity()));
        activity.deliverAddressEmail.setText(order.getCustomerEmail());
        activity.billingAddressName.setText(order.getBillingName());
        activity.billingAddressPhone.setText(order.getBillingPhone());
        activity.billingAddressAddress.setText(address(order.getBillingAddress(), order.getBillingDistrict(), order.getBillingCity()));

        // Clearing first keeps a repeated success from stacking a second set of package lists.
        activity.llGroupOrderItems.removeAllViews();
        if (order.getGroupedOrderItems() != null) {
            for (GroupedOrderItem group : order.getGroupedOrderItems()) {
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new OrderDetailRecyclerViewAdapter(activity, group, new OrderDetailActivityClosure3(activity, group), false));
                activity.llGroupOrderItems.addView(list);
            }
        }
    }

    /**
     * A Float is widened to double before formatting; null gives an empty string.
     */
    private static String price(Float amount) {
        return amount != null ? Utils.formatPrice(amount.doubleValue()) : "";
    }

    private static void row(LinearLayout row, TextView text, Float amount) {
        // A row shows only for a positive amount, so 12.5f is shown with its formatted price,
        // while 0f, a negative value or null hides the row.
        boolean show = amount != null && amount > 0f;
        row.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) text.setText(price(amount));
    }

    /**
     * Builds "text district/city", skipping null parts and their separators. For example, "Main St
     * 5", "Kadıköy", "İstanbul" gives "Main St 5 Kadıköy/İstanbul", a null text and district give
     * "İstanbul", and all nulls give "".
     */
    private static String address(String text, String district, String city) {
        StringBuilder builder = new StringBuilder(text != null ? text : "");
        if (district != null) builder.append(builder.length() > 0 ? " " : "").append(district);
        if (city != null) builder.append(builder.length() > 0 ? "/" : "").append(city);
        return builder.toString();
    }
}
