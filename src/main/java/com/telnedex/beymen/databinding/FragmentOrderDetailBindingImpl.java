/*
 * Pushes the order detail held in OrderDetailViewModel.checkoutThankYou into the views of the
 * order detail layout. setViewModel and onFieldChange only raise bits in mDirtyFlags under the
 * object's lock and then ask for a rebind. executeBindings later takes and clears those bits,
 * reads the current CheckoutThankYouModel once, and writes text, prices and visibility to every
 * bound view in one pass. The LiveData is watched through observer slot 0, which executeBindings
 * registers again on each pass so that a replaced view model or LiveData is followed. With a null
 * view model, LiveData or value, strings stay null, prices go to 0 and the note, invoice and
 * discount sections are hidden.
 */
package com.telnedex.beymen.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;
import com.telnedex.beymen.model.responses.CheckoutThankYouModel;
import com.telnedex.beymen.model.responses.InvoicesItem;
import com.telnedex.beymen.ui.orderDetail.OrderDetailViewModel;
import com.telnedex.beymen.utils.bindingAdapters.TextViewBindingAdaptersKt;

import java.util.ArrayList;

/**
 * Binds OrderDetailViewModel.checkoutThankYou onto the order detail layout. Slot 0 is the root,
 * slots 1 to 26 are the views found by layout tag, and slots 27 to 61 are found by id through
 * sViewsWithIds. Every view write happens in executeBindings(), driven by bits in mDirtyFlags.
 */
public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding  {

    /**
     * Maps a view id to its slot in the bindings array for views found by id. Each index here must
     * agree with the cast at the same index in the private constructor: for example R.id.toolbar
     * goes to 27, and slot 27 is the one wrapped in ToolBarBinding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.cvOrderInformation, 28);
        sViewsWithIds.put(R.id.tvOrderCode, 29);
        sViewsWithIds.put(R.id.tvOrderDate, 30);
        sViewsWithIds.put(R.id.tvOrderStatus, 31);
        sViewsWithIds.put(R.id.llDeliveryAddressChange, 32);
        sViewsWithIds.put(R.id.tvDeliveryAddressChange, 33);
        sViewsWithIds.put(R.id.llGroupOrderItems, 34);
        sViewsWithIds.put(R.id.tvPromotionTitle, 35);
        sViewsWithIds.put(R.id.llGroupPromotionItems, 36);
        sViewsWithIds.put(R.id.cvPaymentInfo, 37);
        sViewsWithIds.put(R.id.tvPaymentInfoTitle, 38);
        sViewsWithIds.put(R.id.viewLine, 39);
        sViewsWithIds.put(R.id.llPaymentInfo, 40);
        sViewsWithIds.put(R.id.llTotalCampaignPrice, 41);
        sViewsWithIds.put(R.id.rvCampaignsList, 42);
        sViewsWithIds.put(R.id.llHopiCouponPrice, 43);
        sViewsWithIds.put(R.id.tvHopiPrice, 44);
        sViewsWithIds.put(R.id.llOneCardPrice, 45);
        sViewsWithIds.put(R.id.tvOneCardLoyaltyTitle, 46);
        sViewsWithIds.put(R.id.tvOneCardPrice, 47);
        sViewsWithIds.put(R.id.llGiftCardPrice, 48);
        sViewsWithIds.put(R.id.tvGiftCardPrice, 49);
        sViewsWithIds.put(R.id.llImfCardPrice, 50);
        sViewsWithIds.put(R.id.tvImfCardPrice, 51);
        sViewsWithIds.put(R.id.viewLinePayment, 52);
        sViewsWithIds.put(R.id.cvOneCard, 53);
        sViewsWithIds.put(R.id.llOneCardInfo, 54);
        sViewsWithIds.put(R.id.oneCardInfoOrderDetailTitle, 55);
        sViewsWithIds.put(R.id.tvOneCardInfoMessage, 56);
        sViewsWithIds.put(R.id.rvInvoicesList, 57);
        sViewsWithIds.put(R.id.cvAggrementInfo, 58);
        sViewsWithIds.put(R.id.llPreAgreementOrder, 59);
        sViewsWithIds.put(R.id.llSalesAgreementOrder, 60);
        sViewsWithIds.put(R.id.llPrivacyNoticeOrder, 61);
    }

    public FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 62 slots, one for each index 0 to 61. The null argument means no
        // included layouts are listed for it to bind.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    /**
     * Hands each slot to the base class, cast to the view type that slot must hold. If the layout
     * ever puts a different view type at one of these indexes, the matching cast throws
     * ClassCastException here.
     */
    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[19]
            , (CardView) bindings[25]
            , (CardView) bindings[22]
            , (CardView) bindings[53]
            , (CardView) bindings[23]
            , (CardView) bindings[37]
            , (CardView) bindings[13]
            , (CardView) bindings[16]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[59]
            , (LinearLayout) bindings[61]
            , (LinearLayout) bindings[60]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[55]
            , (RecyclerView) bindings[42]
            , (RecyclerView) bindings[57]
            , bindings[27] != null ? ToolBarBinding.bind((View) bindings[27]) : null
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[49]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[44]
            , (TextView) bindings[51]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[56]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[11]
            , (LinearLayout) bindings[35]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views, starting with each
        // view that executeBindings writes to. The root LinearLayout in slot 0 is cleared the same
        // way.
        this.cvOrderSummary.setTag(null);
        this.cvShippingInfo.setTag(null);
        this.cvPaymentInfo2.setTag(null);
        this.cvInvoicesInfo.setTag(null);
        this.cvCancelOrderInfo.setTag(null);
        this.cvReturnOrderInfo.setTag(null);
        this.llHeader.setTag(null);
        this.llPayment.setTag(null);
        this.llExtra.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvDate.setTag(null);
        this.tvGrossTotal.setTag(null);
        this.tvKargoPrice.setTag(null);
        this.tvPromotionCodePrice.setTag(null);
        this.tvTaxPrice.setTag(null);
        this.tvTotalCamaignPrice.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvPaymentInfoName.setTag(null);
        this.tvPaymentInfoTracking.setTag(null);
        this.tvStatusPrice.setTag(null);
        this.tvCancelStatus.setTag(null);
        this.tvReturnStatus.setTag(null);
        this.tvRefundStatus.setTag(null);
        this.tvRefundStatusPrice.setTag(null);
        this.tvReturnStatusPrice.setTag(null);
        this.tvReturnDate.setTag(null);
        this.tvCancelDate.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks a full rebind before anything is shown. Values reach the views only when executeBindings() runs.
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with 0x4 instead of OR-ing it in. Nothing is lost, because
     * executeBindings handles 0x1, 0x2 and 0x4 the same way under its 0x7 mask.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, even right after construction, because
     * invalidateAll leaves 0x4 until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reference is stored before the lock is taken. executeBindings reads mViewModel only when
     * it runs, so the newest view model is the one bound.
     */
    @Override
    public final void setViewModel(OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 43 before the rebind request, so listeners hear of the
        // change even if the rebind is deferred.
        notifyPropertyChanged(43);
        requestRebind();
    }

    /**
     * Called when a registered observable changes. The boolean it returns tells the caller whether
     * a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observer slot 0, the checkoutThankYou LiveData, is registered by this class. Any
        // other slot is reported as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData viewModelCheckoutThankYou = (MutableLiveData) object;
        // fieldId 0 only raises 0x1. The views are rewritten later, when executeBindings() runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    /**
     * Takes the pending bits under the lock and then works lock-free on a local copy. Branch
     * choices are OR-ed into that copy while it runs, and the views are written at the end.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one synchronized step means a change that lands during this pass
        // sets fresh bits in mDirtyFlags, which leads to another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at null, 0f, false or 0. These defaults are what the views receive
        // whenever the view model, LiveData or value is absent.
        String viewModelCheckoutThankYouGetShippingName = null;
        CheckoutThankYouModel viewModelCheckoutThankYouValue = null;
        MutableLiveData<CheckoutThankYouModel> viewModelCheckoutThankYou = null;
        OrderDetailViewModel viewModel = mViewModel;
        String viewModelCheckoutThankYouGetBillingPhone = null;
        String viewModelCheckoutThankYouGetShippingPhone = null;
        Float viewModelCheckoutThankYouGetItemsPrice1Total = null;
        String tvReturnStatusAndroidStringOrderShippingNamePhone = null;
        Float viewModelCheckoutThankYouGetTagDiscount = null;
        Float viewModelCheckoutThankYouGetTotalAmount = null;
        float viewModelCheckoutThankYouGetTagDiscountP = 0f;
        float viewModelCheckoutThankYouGetTotalAmountP = 0f;
        float viewModelCheckoutThankYouCampaignDiscountP = 0f;
        Float viewModelCheckoutThankYouGetTotalDiscount = null;
        String viewModelCheckoutThankYouOrderNote = null;
        String viewModelCheckoutThankYouGiftNote = null;
        String tvRefundStatusPriceAndroidStringOrderShippingNamePhone = null;
        ArrayList<InvoicesItem> viewModelCheckoutThankYouGetInvoices = null;
        String viewModelCheckoutThankYouBillingAddress = null;
        float viewModelCheckoutThankYouGetCouponDiscountP = 0f;
        Float viewModelCheckoutThankYouCampaignDiscount = null;
        Float viewModelCheckoutThankYouGetCouponDiscount = null;
        float viewModelCheckoutThankYouTotalDiscountP = 0f;
        String viewModelCheckoutThankYouDeliveryAddressNew = null;
        boolean viewModelCheckoutThankYouGiftNoteNull = false;
        boolean viewModelCheckoutThankYouOrderNoteNull = false;
        boolean viewModelCheckoutThankYouInvoicesNull = false;
        Float viewModelCheckoutThankYouGetShipmentTotal = null;
        int viewModelCheckoutThankYouGiftNoteNullViewGONEViewVISIBLE = 0;
        int viewModelCheckoutThankYouInvoicesNullViewISEMPTYViewGONEViewVISIBLE = 0;
        int viewModelCheckoutThankYouOrderNoteNullViewGONEViewVISIBLE = 0;
        Boolean viewModelCheckoutThankYouUseSameAddress = null;
        boolean viewModelCheckoutThankYouUseSameAddressP = false;
        int viewModelCheckoutThankYouUseSameAddressViewGONEViewVISIBLE = 0;
        int viewModelCheckoutThankYouUseSameAddressViewVISIBLEViewGONE = 0;
        boolean viewModelCheckoutThankYouTotalDiscountNotZero = false;
        boolean viewModelCheckoutThankYouGetTagDiscountNotZero = false;
        boolean viewModelCheckoutThankYouGetCouponDiscountNotZero = false;
        int viewModelCheckoutThankYouTotalDiscountViewVISIBLEViewGONE = 0;
        int viewModelCheckoutThankYouGetTagDiscountViewVISIBLEViewGONE = 0;
        int viewModelCheckoutThankYouGetCouponDiscountViewVISIBLEViewGONE = 0;
        SpannableStringBuilder viewModelCheckoutThankYouPaymentInfoNew = null;
        float viewModelCheckoutThankYouGetItemsPrice1TotalP = 0f;
        boolean viewModelCheckoutThankYouInvoicesISEMPTY = false;
        boolean viewModelCheckoutThankYouOrderNoteISEMPTY = false;
        String viewModelCheckoutThankYouGetBillingName = null;
        boolean viewModelCheckoutThankYouGiftNoteISEMPTY = false;
        float viewModelCheckoutThankYouGetShipmentTotalP = 0f;
        String viewModelCheckoutThankYouPaymentType = null;
        String tvGrossTotalAndroidStringOrderShippingNamePhone = null;

        // Any of the three low bits triggers a full re-read. No bit narrows the work, so every
        // view listed at the end is rewritten on each pass.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model the LiveData stays null. The registration below then
                // drops the old observer, and every read that follows falls back to its default.
                if (viewModel != null) {
                    // read viewModel.checkoutThankYou
                    viewModelCheckoutThankYou = viewModel.getCheckoutThankYou();
                }


                // Runs even when the LiveData is null, so slot 0 always tracks the current view
                // model's field. This is the slot onFieldChange() receives as localFieldId 0.
                updateLiveDataRegistration(0, viewModelCheckoutThankYou);


                // A LiveData that has never been given a value returns null here, and that is
                // handled the same as a missing view model.
                if (viewModelCheckoutThankYou != null) {
                    // read viewModel.checkoutThankYou.getValue()
                    viewModelCheckoutThankYouValue = viewModelCheckoutThankYou.getValue();
                }


                // Every getter runs only against a non-null model. Any field the model returns as
                // null stays null and is turned into a default in the steps below.
                if (viewModelCheckoutThankYouValue != null) {
                    viewModelCheckoutThankYouBillingAddress = viewModelCheckoutThankYouValue.billingAddress();
                    viewModelCheckoutThankYouPaymentType = viewModelCheckoutThankYouValue.paymentType();
                    viewModelCheckoutThankYouCampaignDiscount = viewModelCheckoutThankYouValue.getCampaignDiscount();
                    viewModelCheckoutThankYouGetTotalDiscount = viewModelCheckoutThankYouValue.getTotalDiscount();
                    viewModelCheckoutThankYouGetItemsPrice1Total = viewModelCheckoutThankYouValue.getItemsPrice1Total();
                    viewModelCheckoutThankYouGetShipmentTotal = viewModelCheckoutThankYouValue.getShipmentTotal();
                    viewModelCheckoutThankYouGiftNote = viewModelCheckoutThankYouValue.getGiftNote();
                    viewModelCheckoutThankYouOrderNote = viewModelCheckoutThankYouValue.getOrderNote();
                    viewModelCheckoutThankYouGetShippingName = viewModelCheckoutThankYouValue.getShippingName();
                    viewModelCheckoutThankYouUseSameAddress = viewModelCheckoutThankYouValue.isUseSameAddress();
                    viewModelCheckoutThankYouGetInvoices = viewModelCheckoutThankYouValue.getInvoices();
                    viewModelCheckoutThankYouDeliveryAddressNew = viewModelCheckoutThankYouValue.deliveryAddressNew();
                    viewModelCheckoutThankYouGetBillingPhone = viewModelCheckoutThankYouValue.getBillingPhone();
                    viewModelCheckoutThankYouGetShippingPhone = viewModelCheckoutThankYouValue.getShippingPhone();
                    viewModelCheckoutThankYouGetTagDiscount = viewModelCheckoutThankYouValue.getTagDiscount();
                    viewModelCheckoutThankYouGetTotalAmount = viewModelCheckoutThankYouValue.getTotalAmount();
                    viewModelCheckoutThankYouGetBillingName = viewModelCheckoutThankYouValue.getBillingName();
                    viewModelCheckoutThankYouGetCouponDiscount = viewModelCheckoutThankYouValue.getCouponDiscount();
                    viewModelCheckoutThankYouPaymentInfoNew = viewModelCheckoutThankYouValue.paymentInfoNew();
                }


                // safeUnbox turns a null Float into 0f and a null Boolean into false. A missing
                // discount therefore reads as 0 and hides its row, and a missing useSameAddress
                // counts as false.
                viewModelCheckoutThankYouCampaignDiscountP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouCampaignDiscount);
                viewModelCheckoutThankYouTotalDiscountP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouGetTotalDiscount);
                viewModelCheckoutThankYouGetItemsPrice1TotalP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouGetItemsPrice1Total);
                viewModelCheckoutThankYouGetShipmentTotalP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouGetShipmentTotal);
                // Null checks are done first so that isEmpty is called further down only on
                // non-null notes and invoice lists.
                viewModelCheckoutThankYouGiftNoteNull = (viewModelCheckoutThankYouGiftNote) == (null);
                viewModelCheckoutThankYouOrderNoteNull = (viewModelCheckoutThankYouOrderNote) == (null);
                viewModelCheckoutThankYouUseSameAddressP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouUseSameAddress);
                viewModelCheckoutThankYouInvoicesNull = (viewModelCheckoutThankYouGetInvoices) == (null);
                // tvReturnStatus and tvRefundStatusPrice both get the same string, built from
                // shipping name and phone, but each is formatted through its own view's resources.
                // The values are passed through even when they are null.
                tvReturnStatusAndroidStringOrderShippingNamePhone = tvReturnStatus.getResources().getString(R.string.order_shipping_name_phone, viewModelCheckoutThankYouGetShippingName, viewModelCheckoutThankYouGetShippingPhone);
                tvRefundStatusPriceAndroidStringOrderShippingNamePhone = tvRefundStatusPrice.getResources().getString(R.string.order_shipping_name_phone, viewModelCheckoutThankYouGetShippingName, viewModelCheckoutThankYouGetShippingPhone);
                viewModelCheckoutThankYouGetTagDiscountP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouGetTagDiscount);
                viewModelCheckoutThankYouGetTotalAmountP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouGetTotalAmount);
                // tvGrossTotal uses the same format resource but with billing name and phone
                // instead of shipping name and phone.
                tvGrossTotalAndroidStringOrderShippingNamePhone = tvGrossTotal.getResources().getString(R.string.order_shipping_name_phone, viewModelCheckoutThankYouGetBillingName, viewModelCheckoutThankYouGetBillingPhone);
                viewModelCheckoutThankYouGetCouponDiscountP = ViewDataBinding.safeUnbox(viewModelCheckoutThankYouGetCouponDiscount);
                // This inner test repeats the outer one, so it always holds here. A null gift note
                // sets 0x1000000; a non-null one sets 0x800000, the bit that later allows isEmpty
                // on it.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouGiftNoteNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouOrderNoteNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // useSameAddress sets two branch bits together: 0x1040 when true and 0x820 when
                // false. This pairing matches the two opposite visibility values derived from it
                // below.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouUseSameAddressP) {
                            dirtyFlags |= 0x1040L;
                    }
                    else {
                            dirtyFlags |= 0x820L;
                    }
                }
                // Only a non-null invoice list sets 0x80, which is the condition for calling
                // isEmpty on it further down.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouInvoicesNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The test is an exact comparison with 0.0F, so any non-zero amount shows its row.
                // For example 0.01f gives VISIBLE, while 0f or a null value gives GONE.
                viewModelCheckoutThankYouTotalDiscountNotZero = viewModelCheckoutThankYouTotalDiscountP != 0.0F;
                // These two values are always opposite. With useSameAddress true, cvOrderSummary
                // and cvReturnOrderInfo get GONE and cvCancelOrderInfo gets VISIBLE; with false or
                // null the other way round.
                viewModelCheckoutThankYouUseSameAddressViewGONEViewVISIBLE = viewModelCheckoutThankYouUseSameAddressP ? View.GONE : View.VISIBLE;
                viewModelCheckoutThankYouUseSameAddressViewVISIBLEViewGONE = viewModelCheckoutThankYouUseSameAddressP ? View.VISIBLE : View.GONE;
                viewModelCheckoutThankYouGetTagDiscountNotZero = viewModelCheckoutThankYouGetTagDiscountP != 0.0F;
                viewModelCheckoutThankYouGetCouponDiscountNotZero = viewModelCheckoutThankYouGetCouponDiscountP != 0.0F;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouTotalDiscountNotZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouGetTagDiscountNotZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckoutThankYouGetCouponDiscountNotZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                viewModelCheckoutThankYouTotalDiscountViewVISIBLEViewGONE = viewModelCheckoutThankYouTotalDiscountNotZero ? View.VISIBLE : View.GONE;
                viewModelCheckoutThankYouGetTagDiscountViewVISIBLEViewGONE = viewModelCheckoutThankYouGetTagDiscountNotZero ? View.VISIBLE : View.GONE;
                viewModelCheckoutThankYouGetCouponDiscountViewVISIBLEViewGONE = viewModelCheckoutThankYouGetCouponDiscountNotZero ? View.VISIBLE : View.GONE;
        }
        // The branch bit set above guarantees the order note is not null here. The null check
        // inside repeats that guard.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModelCheckoutThankYouOrderNote != null) {
                    // read viewModel.checkoutThankYou.getValue().getOrderNote().isEmpty()
                    viewModelCheckoutThankYouOrderNoteISEMPTY = viewModelCheckoutThankYouOrderNote.isEmpty();
                }
        }
        // Reached only when the invoice list was non-null, so isEmpty cannot be called on null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelCheckoutThankYouGetInvoices != null) {
                    // read viewModel.checkoutThankYou.getValue().getInvoices().isEmpty()
                    viewModelCheckoutThankYouInvoicesISEMPTY = viewModelCheckoutThankYouGetInvoices.isEmpty();
                }
        }
        // Reached only when the gift note was non-null. When it was null, 0x800000 is never set
        // and this read is skipped.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModelCheckoutThankYouGiftNote != null) {
                    // read viewModel.checkoutThankYou.getValue().getGiftNote().isEmpty()
                    viewModelCheckoutThankYouGiftNoteISEMPTY = viewModelCheckoutThankYouGiftNote.isEmpty();
                }
        }
        // Merges the null check with the isEmpty result, so null and empty count the same. For
        // example, an order note of "" gives true and hides cvInvoicesInfo, "x" gives false and
        // shows it, and null gives true without calling isEmpty.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.checkoutThankYou.getValue().getOrderNote() == null ? true : viewModel.checkoutThankYou.getValue().getOrderNote().isEmpty()
                viewModelCheckoutThankYouOrderNoteISEMPTY = viewModelCheckoutThankYouOrderNoteNull ? true : viewModelCheckoutThankYouOrderNoteISEMPTY;
                // read viewModel.checkoutThankYou.getValue().getInvoices() == null ? true : viewModel.checkoutThankYou.getValue().getInvoices().isEmpty()
                viewModelCheckoutThankYouInvoicesISEMPTY = viewModelCheckoutThankYouInvoicesNull ? true : viewModelCheckoutThankYouInvoicesISEMPTY;
                // read viewModel.checkoutThankYou.getValue().getGiftNote() == null ? true : viewModel.checkoutThankYou.getValue().getGiftNote().isEmpty()
                viewModelCheckoutThankYouGiftNoteISEMPTY = viewModelCheckoutThankYouGiftNoteNull ? true : viewModelCheckoutThankYouGiftNoteISEMPTY;
            // These branch bits are set only on the local copy. mDirtyFlags itself is not touched
            // after the snapshot.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckoutThankYouInvoicesISEMPTY) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckoutThankYouOrderNoteISEMPTY) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckoutThankYouGiftNoteISEMPTY) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // Turns each "null or empty" result into GONE and everything else into VISIBLE.
                viewModelCheckoutThankYouOrderNoteNullViewGONEViewVISIBLE = viewModelCheckoutThankYouOrderNoteISEMPTY ? View.GONE : View.VISIBLE;
                viewModelCheckoutThankYouInvoicesNullViewISEMPTYViewGONEViewVISIBLE = viewModelCheckoutThankYouInvoicesISEMPTY ? View.GONE : View.VISIBLE;
                viewModelCheckoutThankYouGiftNoteNullViewGONEViewVISIBLE = viewModelCheckoutThankYouGiftNoteISEMPTY ? View.GONE : View.VISIBLE;
        }
        // All views are written in this single block, so the visibility and text from one snapshot
        // of the model always appear together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.cvOrderSummary.setVisibility(viewModelCheckoutThankYouUseSameAddressViewGONEViewVISIBLE);
            this.cvShippingInfo.setVisibility(viewModelCheckoutThankYouGiftNoteNullViewGONEViewVISIBLE);
            this.cvPaymentInfo2.setVisibility(viewModelCheckoutThankYouInvoicesNullViewISEMPTYViewGONEViewVISIBLE);
            this.cvInvoicesInfo.setVisibility(viewModelCheckoutThankYouOrderNoteNullViewGONEViewVISIBLE);
            this.cvCancelOrderInfo.setVisibility(viewModelCheckoutThankYouUseSameAddressViewVISIBLEViewGONE);
            this.cvReturnOrderInfo.setVisibility(viewModelCheckoutThankYouUseSameAddressViewGONEViewVISIBLE);
            // llHeader follows the coupon discount, llPayment the tag discount and llExtra the
            // total discount, each shown only when its amount is non-zero.
            this.llHeader.setVisibility(viewModelCheckoutThankYouGetCouponDiscountViewVISIBLEViewGONE);
            this.llPayment.setVisibility(viewModelCheckoutThankYouGetTagDiscountViewVISIBLEViewGONE);
            this.llExtra.setVisibility(viewModelCheckoutThankYouTotalDiscountViewVISIBLEViewGONE);
            // Each view gets the value named in its call, whatever its name suggests. For example,
            // tvDate shows the billing address, tvTaxPrice the gift note, tvDiscount the order
            // note and tvPaymentInfoTracking the payment type.
            TextViewBindingAdaptersKt.bindText(this.tvDate, viewModelCheckoutThankYouBillingAddress);
            TextViewBindingAdaptersKt.bindText(this.tvGrossTotal, tvGrossTotalAndroidStringOrderShippingNamePhone);
            // Price views receive the unboxed float, so a null total arrives at bindPrice as 0f
            // rather than null.
            TextViewBindingAdaptersKt.bindPrice(this.tvKargoPrice, viewModelCheckoutThankYouGetShipmentTotalP);
            TextViewBindingAdaptersKt.bindPrice(this.tvPromotionCodePrice, viewModelCheckoutThankYouGetCouponDiscountP);
            TextViewBindingAdaptersKt.bindText(this.tvTaxPrice, viewModelCheckoutThankYouGiftNote);
            TextViewBindingAdaptersKt.bindPrice(this.tvTotalCamaignPrice, viewModelCheckoutThankYouGetTagDiscountP);
            TextViewBindingAdaptersKt.bindText(this.tvDiscount, viewModelCheckoutThankYouOrderNote);
            // This goes through the library's setText adapter with the SpannableStringBuilder from
            // paymentInfoNew, so any spans it carries reach the view.
            TextViewBindingAdapter.setText(this.tvPaymentInfoName, viewModelCheckoutThankYouPaymentInfoNew);
            TextViewBindingAdaptersKt.bindText(this.tvPaymentInfoTracking, viewModelCheckoutThankYouPaymentType);
            TextViewBindingAdaptersKt.bindPrice(this.tvStatusPrice, viewModelCheckoutThankYouGetTotalAmountP);
            // tvCancelStatus and tvRefundStatus both show the new delivery address.
            TextViewBindingAdaptersKt.bindText(this.tvCancelStatus, viewModelCheckoutThankYouDeliveryAddressNew);
            TextViewBindingAdaptersKt.bindText(this.tvReturnStatus, tvReturnStatusAndroidStringOrderShippingNamePhone);
            TextViewBindingAdaptersKt.bindText(this.tvRefundStatus, viewModelCheckoutThankYouDeliveryAddressNew);
            TextViewBindingAdaptersKt.bindText(this.tvRefundStatusPrice, tvRefundStatusPriceAndroidStringOrderShippingNamePhone);
            // tvReturnStatusPrice shows the campaign discount, tvReturnDate the total discount and
            // tvCancelDate the items total, each as a price.
            TextViewBindingAdaptersKt.bindPrice(this.tvReturnStatusPrice, viewModelCheckoutThankYouCampaignDiscountP);
            TextViewBindingAdaptersKt.bindPrice(this.tvReturnDate, viewModelCheckoutThankYouTotalDiscountP);
            TextViewBindingAdaptersKt.bindPrice(this.tvCancelDate, viewModelCheckoutThankYouGetItemsPrice1TotalP);
        }
    }
    // dirty flag: 0x1 checkoutThankYou changed, 0x2 view model set, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every variable id and stores nothing, so mViewModel is changed only through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
