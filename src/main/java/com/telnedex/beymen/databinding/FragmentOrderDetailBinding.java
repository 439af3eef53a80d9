/*
 * Holds the views of an order detail layout together with the OrderDetailViewModel bound to it. A
 * subclass supplies every view through the constructor, which stores them in final fields, and
 * implements setViewModel, while getViewModel returns mViewModel unchanged. The views fall into
 * card sections for cancel, invoices, order summary, one-card, payment, return and shipping
 * information, price rows made of linear layouts with related text views, and two recycler views.
 * The parent is told to track one local observable field.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.ui.orderDetail.OrderDetailViewModel;

/**
 * Abstract: setViewModel has no body here, so a subclass decides how a new view model is stored
 * and when views refresh.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {

    /**
     * Public and mutable, unlike the view fields; it starts as null and getViewModel returns it
     * as-is, so a caller that reads it before a view model is set gets null.
     */
    public OrderDetailViewModel mViewModel;
    /**
     * Fields are named after the layout's view ids (the ids the subclass maps); views found by
     * layout tag carry the names the subclass binds them under.
     */
    public final CardView cvCancelOrderInfo;
    public final CardView cvInvoicesInfo;
    public final CardView cvOrderSummary;
    public final CardView cvOneCard;
    public final CardView cvPaymentInfo2;
    public final CardView cvPaymentInfo;
    public final CardView cvReturnOrderInfo;
    public final CardView cvShippingInfo;
    public final LinearLayout llExtra;
    public final LinearLayout llDeliveryAddressChange;
    /**
     * Price rows pair a container with a text view of related name further down, for example
     * llGiftCardPrice with tvGiftCardPrice and llHopiCouponPrice with tvHopiPrice; the container
     * and its text are separate fields.
     */
    public final LinearLayout llGiftCardPrice;
    public final LinearLayout llGroupOrderItems;
    public final LinearLayout llGroupPromotionItems;
    public final LinearLayout llHopiCouponPrice;
    public final LinearLayout llImfCardPrice;
    public final LinearLayout llHeader;
    public final LinearLayout llOneCardPrice;
    public final LinearLayout llPreAgreementOrder;
    public final LinearLayout llPrivacyNoticeOrder;
    public final LinearLayout llSalesAgreementOrder;
    public final LinearLayout llPayment;
    public final AppCompatTextView oneCardInfoOrderDetailTitle;
    /**
     * The campaigns and invoices lists are recycler views, so their rows come from adapters, not
     * from this binding.
     */
    public final RecyclerView rvCampaignsList;
    public final RecyclerView rvInvoicesList;
    /**
     * Binding of the included toolbar layout rather than a view; its own fields give access to the
     * toolbar's views.
     */
    public final ToolBarBinding toolbar;
    public final AppCompatTextView tvCancelDate;
    public final AppCompatTextView tvCancelStatus;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDiscount;
    /**
     * Declared as a plain TextView, unlike most text fields here, which are AppCompatTextView; the
     * same holds for tvImfCardPrice, tvOneCardLoyaltyTitle and tvOneCardPrice, so only TextView
     * methods are available on them without a cast.
     */
    public final TextView tvGiftCardPrice;
    public final AppCompatTextView tvGrossTotal;
    public final AppCompatTextView tvHopiPrice;
    public final TextView tvImfCardPrice;
    public final AppCompatTextView tvKargoPrice;
    public final AppCompatTextView tvOneCardInfoMessage;
    public final TextView tvOneCardLoyaltyTitle;
    /**
     * Views of the same type sit side by side; each has its own field and parameter, so they must
     * not be swapped in the argument order.
     */
    public final TextView tvOneCardPrice;
    public final AppCompatTextView tvOrderCode;
    public final AppCompatTextView tvOrderDate;
    public final AppCompatTextView tvPaymentInfoName;
    public final AppCompatTextView tvOrderStatus;
    public final AppCompatTextView tvPaymentInfoTracking;
    public final AppCompatTextView tvPromotionCodePrice;
    public final AppCompatTextView tvRefundStatus;
    /**
     * tvPromotionTitle is declared as a LinearLayout, so it is a container and offers no setText.
     */
    public final LinearLayout tvPromotionTitle;
    public final AppCompatTextView tvRefundStatusPrice;
    public final AppCompatTextView tvReturnDate;
    public final AppCompatTextView tvReturnStatus;
    public final AppCompatTextView tvReturnStatusPrice;
    public final AppCompatTextView tvStatusPrice;
    public final AppCompatTextView tvTaxPrice;
    public final AppCompatTextView tvTotalCamaignPrice;


    /**
     * Only stores its arguments: no view is read, checked for null or changed here, so any null a
     * subclass passes ends up in the matching final field.
     */
    public FragmentOrderDetailBinding(Object _bindingComponent, View _root
        , CardView cvCancelOrderInfo
        , CardView cvInvoicesInfo
        , CardView cvOrderSummary
        , CardView cvOneCard
        , CardView cvPaymentInfo2
        , CardView cvPaymentInfo
        , CardView cvReturnOrderInfo
        , CardView cvShippingInfo
        , LinearLayout llExtra
        , LinearLayout llDeliveryAddressChange
        , LinearLayout llGiftCardPrice
        , LinearLayout llGroupOrderItems
        , LinearLayout llGroupPromotionItems
        , LinearLayout llHopiCouponPrice
        , LinearLayout llImfCardPrice
        , LinearLayout llHeader
        , LinearLayout llOneCardPrice
        , LinearLayout llPreAgreementOrder
        , LinearLayout llPrivacyNoticeOrder
        , LinearLayout llSalesAgreementOrder
        , LinearLayout llPayment
        , AppCompatTextView oneCardInfoOrderDetailTitle
        , RecyclerView rvCampaignsList, RecyclerView rvInvoicesList
        , ToolBarBinding toolbar, AppCompatTextView tvCancelDate
        , AppCompatTextView tvCancelStatus
        , AppCompatTextView tvDate
        , AppCompatTextView tvDiscount
        , TextView tvGiftCardPrice
        , AppCompatTextView tvGrossTotal
        , AppCompatTextView tvHopiPrice
        , TextView tvImfCardPrice
        , AppCompatTextView tvKargoPrice
        , AppCompatTextView tvOneCardInfoMessage
        , TextView tvOneCardLoyaltyTitle
        , TextView tvOneCardPrice
        , AppCompatTextView tvOrderCode
        , AppCompatTextView tvOrderDate
        , AppCompatTextView tvPaymentInfoName
        , AppCompatTextView tvOrderStatus
        , AppCompatTextView tvPaymentInfoTracking
        , AppCompatTextView tvPromotionCodePrice
        , AppCompatTextView tvRefundStatus
        , LinearLayout tvPromotionTitle
        , AppCompatTextView tvRefundStatusPrice
        , AppCompatTextView tvReturnDate
        , AppCompatTextView tvReturnStatus
        , AppCompatTextView tvReturnStatusPrice
        , AppCompatTextView tvStatusPrice
        , AppCompatTextView tvTaxPrice
        , AppCompatTextView tvTotalCamaignPrice
    ) {
        // The 1 makes the parent reserve one local observable field slot, through which a subclass
        // can register one observed value whose changes reach onFieldChange.
        super(_bindingComponent, _root, 1);
        this.cvCancelOrderInfo = cvCancelOrderInfo;
        this.cvInvoicesInfo = cvInvoicesInfo;
        this.cvOrderSummary = cvOrderSummary;
        this.cvOneCard = cvOneCard;
        this.cvPaymentInfo2 = cvPaymentInfo2;
        this.cvPaymentInfo = cvPaymentInfo;
        this.cvReturnOrderInfo = cvReturnOrderInfo;
        this.cvShippingInfo = cvShippingInfo;
        this.llExtra = llExtra;
        this.llDeliveryAddressChange = llDeliveryAddressChange;
        this.llGiftCardPrice = llGiftCardPrice;
        this.llGroupOrderItems = llGroupOrderItems;
        this.llGroupPromotionItems = llGroupPromotionItems;
        this.llHopiCouponPrice = llHopiCouponPrice;
        this.llImfCardPrice = llImfCardPrice;
        this.llHeader = llHeader;
        this.llOneCardPrice = llOneCardPrice;
        this.llPreAgreementOrder = llPreAgreementOrder;
        this.llPrivacyNoticeOrder = llPrivacyNoticeOrder;
        this.llSalesAgreementOrder = llSalesAgreementOrder;
        this.llPayment = llPayment;
        this.oneCardInfoOrderDetailTitle = oneCardInfoOrderDetailTitle;
        this.rvCampaignsList = rvCampaignsList;
        this.rvInvoicesList = rvInvoicesList;
        this.toolbar = toolbar;
        this.tvCancelDate = tvCancelDate;
        this.tvCancelStatus = tvCancelStatus;
        this.tvDate = tvDate;
        this.tvDiscount = tvDiscount;
        this.tvGiftCardPrice = tvGiftCardPrice;
        this.tvGrossTotal = tvGrossTotal;
        this.tvHopiPrice = tvHopiPrice;
        this.tvImfCardPrice = tvImfCardPrice;
        this.tvKargoPrice = tvKargoPrice;
        this.tvOneCardInfoMessage = tvOneCardInfoMessage;
        this.tvOneCardLoyaltyTitle = tvOneCardLoyaltyTitle;
        this.tvOneCardPrice = tvOneCardPrice;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderDate = tvOrderDate;
        this.tvPaymentInfoName = tvPaymentInfoName;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPaymentInfoTracking = tvPaymentInfoTracking;
        this.tvPromotionCodePrice = tvPromotionCodePrice;
        this.tvRefundStatus = tvRefundStatus;
        this.tvPromotionTitle = tvPromotionTitle;
        this.tvRefundStatusPrice = tvRefundStatusPrice;
        this.tvReturnDate = tvReturnDate;
        this.tvReturnStatus = tvReturnStatus;
        this.tvReturnStatusPrice = tvReturnStatusPrice;
        this.tvStatusPrice = tvStatusPrice;
        this.tvTaxPrice = tvTaxPrice;
        this.tvTotalCamaignPrice = tvTotalCamaignPrice;
    }

    /**
     * Left to a subclass; getViewModel reflects whatever that subclass stores in mViewModel.
     */
    public abstract void setViewModel(OrderDetailViewModel viewModel);

    /**
     * Returns the field directly, with no lock or copy, so the result can be null before a view
     * model has been set.
     */
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }
}
