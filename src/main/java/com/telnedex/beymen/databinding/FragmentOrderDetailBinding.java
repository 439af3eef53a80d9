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
 * Holds the order detail layout's views and one view model variable; setting the view model is
 * left to the generated subclass.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {

    /**
     * Not final, unlike the view fields: it changes with every setViewModel call and may be null
     * until one is made.
     */
    public OrderDetailViewModel mViewModel;
    /**
     * The cards split the screen into summary, head, body, products, shipment, payment, invoice
     * and credit sections, each paired with a layout below.
     */
    public final CardView cardViewFragmentOrderDetailOrderDetailSummary;
    public final CardView cardViewFragmentOrderDetailHead;
    public final CardView cardViewFragmentOrderDetailBody;
    public final CardView cardViewFragmentOrderDetailProducts;
    public final CardView cardViewFragmentOrderDetailShipment;
    public final CardView cardViewFragmentOrderDetailPayment;
    public final CardView cardViewFragmentOrderDetailInvoice;
    public final CardView cardViewOrderCreditDetail;
    public final LinearLayout linearLayoutFragmentOrderDetailBody;
    public final LinearLayout linearLayoutFragmentOrderDetailBodyItem;
    public final LinearLayout linearLayoutFragmentOrderDetailHead;
    public final LinearLayout linearLayoutFragmentOrderDetailHeadObmDetail;
    public final LinearLayout linearLayoutFragmentOrderDetailProducts;
    public final LinearLayout linearLayoutFragmentOrderDetailShipment;
    public final LinearLayout linearLayoutFragmentOrderDetailPayment;
    public final LinearLayout linearLayoutFragmentOrderDetailInvoice;
    public final LinearLayout linearLayoutFragmentOrderDetailCampaign;
    public final LinearLayout linearLayoutFragmentOrderDetailCoupon;
    public final LinearLayout linearLayoutFragmentOrderDetailDiscount;
    public final LinearLayout linearLayoutFragmentOrderDetailInstallment;
    public final LinearLayout linearLayoutFragmentOrderDetailCancelReason;
    public final AppCompatTextView tvFragmentOrderDetailOrderNumber;
    /**
     * The products and shipment lists are recycler views, so their rows come from adapters, not
     * from this binding.
     */
    public final RecyclerView rvFragmentOrderDetailProducts;
    public final RecyclerView rvFragmentOrderDetailShipment;
    /**
     * Included toolbar binding, null if the include is missing.
     */
    public final ToolBarBinding toolbar;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailDate;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailPrice;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailProductsPrice;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailShipmentPrice;
    /**
     * Some text views are plain TextView while most are AppCompatTextView; the field type must
     * match the view class in the layout or the cast in the subclass fails.
     */
    public final TextView tvFragmentOrderDetailOrderDetailTotalCreditCardInstallment;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailTotalDiscount;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailTotalPrice;
    public final TextView tvFragmentOrderDetailOrderDetailUsedCampaign;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailUsedCoupon;
    public final AppCompatTextView tvFragmentOrderDetailOrderDetailUsedCreditCardInstallment;
    public final TextView tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments;
    /**
     * Two similar installment views exist side by side; each has its own field and parameter, so
     * they must not be swapped in the argument order.
     */
    public final TextView tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments2;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemAddress;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemCity;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemDistrictAndState;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemPhoneNo;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemReceiver;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemShipmentCompanyName;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemTrackingCode;
    public final LinearLayout llLayoutOrderDetailsInvoiceItemCreditDetail;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemCancelReason;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemReturnReason;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemDate;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemSaleDate;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemSaleStatus;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemDate2;
    public final AppCompatTextView tvFragmentOrderDetailShipmentItemDate3;


    /**
     * The parameter order is fixed by the generated subclass that passes the views; reordering
     * here without it would assign views to the wrong fields.
     */
    public FragmentOrderDetailBinding(Object _bindingComponent, View _root
        , CardView cardViewFragmentOrderDetailOrderDetailSummary
        , CardView cardViewFragmentOrderDetailHead
        , CardView cardViewFragmentOrderDetailBody
        , CardView cardViewFragmentOrderDetailProducts
        , CardView cardViewFragmentOrderDetailShipment
        , CardView cardViewFragmentOrderDetailPayment
        , CardView cardViewFragmentOrderDetailInvoice
        , CardView cardViewOrderCreditDetail
        , LinearLayout linearLayoutFragmentOrderDetailBody
        , LinearLayout linearLayoutFragmentOrderDetailBodyItem
        , LinearLayout linearLayoutFragmentOrderDetailHead
        , LinearLayout linearLayoutFragmentOrderDetailHeadObmDetail
        , LinearLayout linearLayoutFragmentOrderDetailProducts
        , LinearLayout linearLayoutFragmentOrderDetailShipment
        , LinearLayout linearLayoutFragmentOrderDetailPayment
        , LinearLayout linearLayoutFragmentOrderDetailInvoice
        , LinearLayout linearLayoutFragmentOrderDetailCampaign
        , LinearLayout linearLayoutFragmentOrderDetailCoupon
        , LinearLayout linearLayoutFragmentOrderDetailDiscount
        , LinearLayout linearLayoutFragmentOrderDetailInstallment
        , LinearLayout linearLayoutFragmentOrderDetailCancelReason
        , AppCompatTextView tvFragmentOrderDetailOrderNumber
        , RecyclerView rvFragmentOrderDetailProducts, RecyclerView rvFragmentOrderDetailShipment
        , ToolBarBinding toolbar, AppCompatTextView tvFragmentOrderDetailOrderDetailDate
        , AppCompatTextView tvFragmentOrderDetailOrderDetailPrice
        , AppCompatTextView tvFragmentOrderDetailOrderDetailProductsPrice
        , AppCompatTextView tvFragmentOrderDetailOrderDetailShipmentPrice
        , TextView tvFragmentOrderDetailOrderDetailTotalCreditCardInstallment
        , AppCompatTextView tvFragmentOrderDetailOrderDetailTotalDiscount
        , AppCompatTextView tvFragmentOrderDetailOrderDetailTotalPrice
        , TextView tvFragmentOrderDetailOrderDetailUsedCampaign
        , AppCompatTextView tvFragmentOrderDetailOrderDetailUsedCoupon
        , AppCompatTextView tvFragmentOrderDetailOrderDetailUsedCreditCardInstallment
        , TextView tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments
        , TextView tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments2
        , AppCompatTextView tvFragmentOrderDetailShipmentItemAddress
        , AppCompatTextView tvFragmentOrderDetailShipmentItemCity
        , AppCompatTextView tvFragmentOrderDetailShipmentItemDistrictAndState
        , AppCompatTextView tvFragmentOrderDetailShipmentItemPhoneNo
        , AppCompatTextView tvFragmentOrderDetailShipmentItemReceiver
        , AppCompatTextView tvFragmentOrderDetailShipmentItemShipmentCompanyName
        , AppCompatTextView tvFragmentOrderDetailShipmentItemTrackingCode
        , LinearLayout llLayoutOrderDetailsInvoiceItemCreditDetail
        , AppCompatTextView tvFragmentOrderDetailShipmentItemCancelReason
        , AppCompatTextView tvFragmentOrderDetailShipmentItemReturnReason
        , AppCompatTextView tvFragmentOrderDetailShipmentItemDate
        , AppCompatTextView tvFragmentOrderDetailShipmentItemSaleDate
        , AppCompatTextView tvFragmentOrderDetailShipmentItemSaleStatus
        , AppCompatTextView tvFragmentOrderDetailShipmentItemDate2
        , AppCompatTextView tvFragmentOrderDetailShipmentItemDate3
    ) {
        // 1 is the number of observed local fields, which the subclass tracks with dirty flags.
        super(_bindingComponent, _root, 1);
        this.cardViewFragmentOrderDetailOrderDetailSummary = cardViewFragmentOrderDetailOrderDetailSummary;
        this.cardViewFragmentOrderDetailHead = cardViewFragmentOrderDetailHead;
        this.cardViewFragmentOrderDetailBody = cardViewFragmentOrderDetailBody;
        this.cardViewFragmentOrderDetailProducts = cardViewFragmentOrderDetailProducts;
        this.cardViewFragmentOrderDetailShipment = cardViewFragmentOrderDetailShipment;
        this.cardViewFragmentOrderDetailPayment = cardViewFragmentOrderDetailPayment;
        this.cardViewFragmentOrderDetailInvoice = cardViewFragmentOrderDetailInvoice;
        this.cardViewOrderCreditDetail = cardViewOrderCreditDetail;
        this.linearLayoutFragmentOrderDetailBody = linearLayoutFragmentOrderDetailBody;
        this.linearLayoutFragmentOrderDetailBodyItem = linearLayoutFragmentOrderDetailBodyItem;
        this.linearLayoutFragmentOrderDetailHead = linearLayoutFragmentOrderDetailHead;
        this.linearLayoutFragmentOrderDetailHeadObmDetail = linearLayoutFragmentOrderDetailHeadObmDetail;
        this.linearLayoutFragmentOrderDetailProducts = linearLayoutFragmentOrderDetailProducts;
        this.linearLayoutFragmentOrderDetailShipment = linearLayoutFragmentOrderDetailShipment;
        this.linearLayoutFragmentOrderDetailPayment = linearLayoutFragmentOrderDetailPayment;
        this.linearLayoutFragmentOrderDetailInvoice = linearLayoutFragmentOrderDetailInvoice;
        this.linearLayoutFragmentOrderDetailCampaign = linearLayoutFragmentOrderDetailCampaign;
        this.linearLayoutFragmentOrderDetailCoupon = linearLayoutFragmentOrderDetailCoupon;
        this.linearLayoutFragmentOrderDetailDiscount = linearLayoutFragmentOrderDetailDiscount;
        this.linearLayoutFragmentOrderDetailInstallment = linearLayoutFragmentOrderDetailInstallment;
        this.linearLayoutFragmentOrderDetailCancelReason = linearLayoutFragmentOrderDetailCancelReason;
        this.tvFragmentOrderDetailOrderNumber = tvFragmentOrderDetailOrderNumber;
        this.rvFragmentOrderDetailProducts = rvFragmentOrderDetailProducts;
        this.rvFragmentOrderDetailShipment = rvFragmentOrderDetailShipment;
        this.toolbar = toolbar;
        this.tvFragmentOrderDetailOrderDetailDate = tvFragmentOrderDetailOrderDetailDate;
        this.tvFragmentOrderDetailOrderDetailPrice = tvFragmentOrderDetailOrderDetailPrice;
        this.tvFragmentOrderDetailOrderDetailProductsPrice = tvFragmentOrderDetailOrderDetailProductsPrice;
        this.tvFragmentOrderDetailOrderDetailShipmentPrice = tvFragmentOrderDetailOrderDetailShipmentPrice;
        this.tvFragmentOrderDetailOrderDetailTotalCreditCardInstallment = tvFragmentOrderDetailOrderDetailTotalCreditCardInstallment;
        this.tvFragmentOrderDetailOrderDetailTotalDiscount = tvFragmentOrderDetailOrderDetailTotalDiscount;
        this.tvFragmentOrderDetailOrderDetailTotalPrice = tvFragmentOrderDetailOrderDetailTotalPrice;
        this.tvFragmentOrderDetailOrderDetailUsedCampaign = tvFragmentOrderDetailOrderDetailUsedCampaign;
        this.tvFragmentOrderDetailOrderDetailUsedCoupon = tvFragmentOrderDetailOrderDetailUsedCoupon;
        this.tvFragmentOrderDetailOrderDetailUsedCreditCardInstallment = tvFragmentOrderDetailOrderDetailUsedCreditCardInstallment;
        this.tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments = tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments;
        this.tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments2 = tvFragmentOrderDetailOrderDetailUsedCreditCardInstallments2;
        this.tvFragmentOrderDetailShipmentItemAddress = tvFragmentOrderDetailShipmentItemAddress;
        this.tvFragmentOrderDetailShipmentItemCity = tvFragmentOrderDetailShipmentItemCity;
        this.tvFragmentOrderDetailShipmentItemDistrictAndState = tvFragmentOrderDetailShipmentItemDistrictAndState;
        this.tvFragmentOrderDetailShipmentItemPhoneNo = tvFragmentOrderDetailShipmentItemPhoneNo;
        this.tvFragmentOrderDetailShipmentItemReceiver = tvFragmentOrderDetailShipmentItemReceiver;
        this.tvFragmentOrderDetailShipmentItemShipmentCompanyName = tvFragmentOrderDetailShipmentItemShipmentCompanyName;
        this.tvFragmentOrderDetailShipmentItemTrackingCode = tvFragmentOrderDetailShipmentItemTrackingCode;
        this.llLayoutOrderDetailsInvoiceItemCreditDetail = llLayoutOrderDetailsInvoiceItemCreditDetail;
        this.tvFragmentOrderDetailShipmentItemCancelReason = tvFragmentOrderDetailShipmentItemCancelReason;
        this.tvFragmentOrderDetailShipmentItemReturnReason = tvFragmentOrderDetailShipmentItemReturnReason;
        this.tvFragmentOrderDetailShipmentItemDate = tvFragmentOrderDetailShipmentItemDate;
        this.tvFragmentOrderDetailShipmentItemSaleDate = tvFragmentOrderDetailShipmentItemSaleDate;
        this.tvFragmentOrderDetailShipmentItemSaleStatus = tvFragmentOrderDetailShipmentItemSaleStatus;
        this.tvFragmentOrderDetailShipmentItemDate2 = tvFragmentOrderDetailShipmentItemDate2;
        this.tvFragmentOrderDetailShipmentItemDate3 = tvFragmentOrderDetailShipmentItemDate3;
    }

    /**
     * The subclass stores the view model and schedules a rebind; callers should pass the view
     * model before the first bind.
     */
    public abstract void setViewModel(OrderDetailViewModel viewModel);
}
