/*
 * Runs the GarantiPay step of the payment activity. It builds the order summary, seller product
 * groups, cargo notices and promotion list from the cart data held in client preferences, and
 * hands payment to the GarantiBasePaymentManager singleton. onViewCreated prepares that manager,
 * registers the OneCard view-model observers and reads the total from the activity. Pressing pay
 * calls fetchPrePaymentCampaign, which gets the campaign total from the payment service. When the
 * remote flag is on and that total differs from the shown amount, a dialog asks the user to
 * confirm; otherwise the agreement checkbox decides whether makePayment runs. paymentAmount,
 * displayedAmount and totalAmountToBePaid carry the amounts between these steps.
 */
package com.telnedex.beymen.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telnedex.beymen.Analytics.AdjustEventConstant;
import com.telnedex.beymen.Analytics.AdjustManager;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.NavigationHelper;
import com.telnedex.beymen.adapter.CartSummaryAdapter;
import com.telnedex.beymen.adapter.GroupProductListAdapter;
import com.telnedex.beymen.adapter.OneCardPointAdapter;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.AttributeModel;
import com.telnedex.beymen.model.CartItemModel;
import com.telnedex.beymen.model.CartResultModel;
import com.telnedex.beymen.model.GroupProductItemModel;
import com.telnedex.beymen.model.responses.GroupedOrderItem;
import com.telnedex.beymen.model.responses.OrderItem;
import com.telnedex.beymen.model.responses.PrePaymentCampaignControlResponse;
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel;
import com.telnedex.beymen.payment.BasePaymentManager;
import com.telnedex.beymen.payment.GarantiBasePaymentManager;
import com.telnedex.beymen.payment.MasterpassBasePaymentManager;
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter;
import com.telnedex.beymen.utils.AgreementType;
import com.telnedex.beymen.utils.Constant;
import com.telnedex.beymen.utils.CustomRetrofitCallback;
import com.telnedex.beymen.utils.OnClickInterface;
import com.telnedex.beymen.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentGarantiPay extends BaseFragment {

    /**
     * Must be checked before makePayment can run: fetchPrePaymentCampaign's no-difference branch
     * only shows an agreement message while it is unchecked.
     */
    @BindView(R.id.cbAgreementApproval)
    CheckBox cbAgreementApproval;
    @BindView(R.id.btnMakePayment)
    Button btnMakePayment;
    @BindView(R.id.preInfo)
    TextView preInfo;


    /**
     * Created in onViewCreated from the intent's "CartSummaryModel" list and attached in
     * toggleBottomSheet to the activity's bottom-sheet list, whose detail link flips its show-all
     * status.
     */
    public CartSummaryAdapter cartSummaryAdapter;

    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvCartItemCount)
    TextView tvCartItemCount;
    @BindView(R.id.tvEditCart)
    TextView tvEditCart;

    @BindView(R.id.rvOneCardPoint)
    RecyclerView rvOneCardPoint;
    @BindView(R.id.rvOrderProducts)
    RecyclerView rvOrderProducts;
    @BindView(R.id.tvOneCardInfoTitle)
    TextView tvOneCardInfoTitle;

    @BindView(R.id.tvOneCardVIPInformation)
    TextView tvOneCardVIPInformation;
    @BindView(R.id.tvOneCardPointSaving)
    TextView tvOneCardPointSaving;
    @BindView(R.id.rvPromotionProducts)
    RecyclerView rvPromotionProducts;
    @BindView(R.id.tvTitlePromotionProducts)
    TextView tvTitlePromotionProducts;

    public GroupProductListAdapter groupProductAdapter;
    /**
     * Koin resolves the view model on the first getValue(), so the observers, the OneCard requests
     * and countBeymenProducts in setupProductGroups all use one instance.
     */
    public final Lazy<PaymentViewModel> paymentViewModel = KoinJavaComponent.inject(PaymentViewModel.class);

    public final OneCardPointAdapter oneCardPointAdapter = new OneCardPointAdapter();
    /**
     * The underlined label of the bottom sheet's detail link. Each tap replaces it with the expand
     * or collapse text and underlines it again.
     */
    public SpannableString detailTitle;
    @BindView(R.id.rlOneCardInfo)
    RelativeLayout rlOneCardInfo;

    @BindView(R.id.llStandardCargoInfoLayout)
    ConstraintLayout llStandardCargoInfoLayout;
    @BindView(R.id.llTwentyFourHourCargoInfoLayout)
    ConstraintLayout llTwentyFourHourCargoInfoLayout;
    @BindView(R.id.tvStandardCargoInfoDescription)
    TextView tvStandardCargoInfoDescription;
    @BindView(R.id.tvTwentyFourHourCargoInfoTitle)
    TextView tvTwentyFourHourCargoInfoTitle;
    @BindView(R.id.tvTwentyFourHourCargoInfoDescription)
    TextView tvTwentyFourHourCargoInfoDescription;
    @BindView(R.id.tvTwentyFourHourCargoInfo)
    TextView tvTwentyFourHourCargoInfo;
    @BindView(R.id.bottomSheetLayout)
    LinearLayout bottomSheetLayout;
    @BindView(R.id.clSummaryContainer)
    ConstraintLayout clSummaryContainer;
    @BindView(R.id.clSummary)
    ConstraintLayout bottomSheet;


    /**
     * Null until a campaign response with a formatted total arrives, then overwritten by every
     * such response.
     */
    public Double totalAmountToBePaid = null;
    /**
     * The activity's total, read at the end of onViewCreated. It is also the first amount in the
     * campaign-change message.
     */
    public Double paymentAmount = null;
    /**
     * The amount the campaign total is compared against. Each pay tap resets it to paymentAmount,
     * and it takes the campaign total when the change dialog opens.
     */
    public Double displayedAmount = null;

    /**
     * Starts collapsed; toggleBottomSheet flips it on every call and picks the slide direction and
     * arrow icon from it.
     */
    public boolean bottomSheetExpanded = false;

    /**
     * Each agreement row opens its own AgreementType through the shared manager, which
     * onViewCreated has already initialised.
     */
    @OnClick(R.id.rlContract)
    public void contactClicked() {
        GarantiBasePaymentManager.Companion.getInstance().openAgreement(AgreementType.SALES_AGREEMENT);
    }

    @OnClick(R.id.rlPrivacyNotice)
    public void privacyNoticeClicked() {
        GarantiBasePaymentManager.Companion.getInstance().openAgreement(AgreementType.PRIVACY_NOTICE);
    }

    @OnClick(R.id.rlPreInfo)
    public void preInfoClicked() {
        GarantiBasePaymentManager.Companion.getInstance().openAgreement(AgreementType.PRE_INFO);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Resetting displayedAmount first means every new pay tap compares the campaign total with the
     * activity's total, not with a total accepted earlier in a dialog.
     */
    @OnClick(R.id.btnMakePayment)
    public void payBtnClicked(View view) {
        displayedAmount = paymentAmount;
        fetchPrePaymentCampaign();
    }

    /**
     * Asks the payment service for the campaign total of a "garanti_pay" payment, then either
     * shows the change dialog or continues to the agreement check and payment. The confirm button
     * of that dialog calls this method again.
     */
    public void fetchPrePaymentCampaign() {
        String customerId = "00000000";
        // True only when the manager's payment type equals PAYMENT_TYPE_PICKUP. It is sent as the
        // third argument of the campaign control call.
        boolean isPaymentType = Constant.PAYMENT_TYPE_PICKUP.equals(GarantiBasePaymentManager.Companion.getInstance().getPaymentType());
        RestControllerFactory.INSTANCE.getPaymentService().prePaymentCampaignControl(customerId, "garanti_pay", isPaymentType)
                .enqueue(new CustomRetrofitCallback<PrePaymentCampaignControlResponse>() {
                    @Override
                    public void onResponseReceived(Call<PrePaymentCampaignControlResponse> call, Response<PrePaymentCampaignControlResponse> response) {
                        // A null response, an unsuccessful one, or one without a formatted total
                        // ends here with nothing shown and hideLoading not called.
                        if (response != null) {
                            if (response.isSuccessful() && response.body() != null &&
                                    response.body().getTotalAmountToBePaidFormatted() != null) {
                                final String campaignMessage = response.body().getTotalAmountToBePaidFormatted();
                                final GarantiBasePaymentManager garantiBasePaymentManager = GarantiBasePaymentManager.Companion.getInstance();
                                // The formatted total is stored through setCustomerId, and
                                // updateAmountDisplay reads it back through getCustomerId, so this
                                // call must come before updateAmountDisplay.
                                garantiBasePaymentManager.setCustomerId(campaignMessage);
                                totalAmountToBePaid = response.body().getTotalAmountToBePaid();

                                // When this remote flag is false, the amount comparison is skipped
                                // and the flow goes straight to the agreement check.
                                boolean isFirebaseControlActive = FirebaseRemoteConfig.getInstance().getBoolean("isCheckoutAmountControlActive");

                                updateAmountDisplay();
                                // Needs the flag and both amounts. Example: displayedAmount 100.00
                                // with campaign total 98.50 gives a difference of 1.5, so the
                                // dialog opens; 99.40 gives 0.6, so payment goes on. If either
                                // amount is null, payment goes on as well.
                                if (isFirebaseControlActive && totalAmountToBePaid != null && displayedAmount != null &&
                                        Math.abs(totalAmountToBePaid - displayedAmount) >= 1) {
                                    // The message is formatted with paymentAmount, the activity
                                    // total, and the new campaign total, not with displayedAmount.
                                    String text = getString(R.string.change_campaign_message, paymentAmount, totalAmountToBePaid);
                                    // Confirming calls this method again without a pay tap, so the
                                    // next response is compared with this value. If the total has
                                    // not changed, the difference is 0 and the flow reaches the
                                    // agreement check.
                                    displayedAmount = totalAmountToBePaid;

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_change_campaign, null);
                                    builder.setView(dialogView);

                                    AlertDialog dialog = builder.create();
                                    // These ids are looked up inside the inflated dialog view, so
                                    // they find the dialog's own buttons and not the fragment's
                                    // views of the same name.
                                    Button btnYes = dialogView.findViewById(R.id.btnMakePayment);
                                    TextView btnNo = dialogView.findViewById(R.id.tvBack);
                                    TextView tvCampaignMessage = dialogView.findViewById(R.id.tvCampaignDescription);

                                    tvCampaignMessage.setText(text);

                                    // Confirming starts a new campaign control request right away.
                                    // The dialog stays open for 2000 ms, then the pressed view is
                                    // enabled and the dialog is dismissed.
                                    btnYes.setOnClickListener(view -> {
                                        fetchPrePaymentCampaign();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.setEnabled(true);
                                                dialog.dismiss();
                                            }
                                        }, 2000);
                                    });

                                    // Declining hides the loading state and closes the dialog
                                    // without paying. displayedAmount keeps the campaign total
                                    // until the next pay tap resets it.
                                    btnNo.setOnClickListener(view -> {
                                        hideLoading();
                                        dialog.dismiss();
                                    });

                                    dialog.show();

                                } else {
                                    // An unchecked agreement stops here: a message asks the user
                                    // to read and accept it, and loading is hidden.
                                    if (cbAgreementApproval.isChecked() == false) {
                                        showMessage(getString(R.string.please_view_and_agree_agreement));
                                        hideLoading();
                                    } else {
                                        // Payment is handed to the manager, and loading is hidden
                                        // right after the call.
                                        garantiBasePaymentManager.makePayment();
                                        hideLoading();
                                    }
                                }

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 2000);


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PrePaymentCampaignControlResponse> call, Throwable t) {
                        // The base callback's failure handling runs first.
                        super.onFailure(call, t);

                        // On failure, the manager's stored value is replaced with Masterpass's
                        // saved customer id. The summary text is not updated and no payment is
                        // attempted.
                        BasePaymentManager basePaymentManager = GarantiBasePaymentManager.Companion.getInstance();
                        basePaymentManager.setCustomerId(MasterpassBasePaymentManager.Companion.getSavedCustomerId());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_garanti_pay_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Records in the BaseFragment flag that the view now exists.
        viewCreated = Boolean.TRUE;
        ((ActivityPayment) requireActivity()).showInfoMessage(getString(R.string.text_pay_with_garantipay));
        // The manager must be initialised with this context and activity before any agreement row
        // or pay tap reaches it.
        GarantiBasePaymentManager.Companion.getInstance().initialize(requireContext(), requireActivity());

        // Both observers are tied to the view lifecycle. The 0 and 1 tell the shared observer
        // class which result it receives. They are registered before the requests below are made.
        paymentViewModel.getValue().getOneCardLoyaltyPointCalculationResult().observe(getViewLifecycleOwner(), new PaymentLiveDataObserver(this, 0));

        paymentViewModel.getValue().getOneCardPointInfoResult().observe(getViewLifecycleOwner(), new PaymentLiveDataObserver(this, 1));

        // Requests the loyalty point calculation for "garanti_pay" (argument 1) and the point
        // info. Their results come back through the observers registered above.
        paymentViewModel.getValue().getOneCardLoyaltyPointCalculation(1, "garanti_pay");
        paymentViewModel.getValue().getOneCardPointInfoModel();

        cartSummaryAdapter = new CartSummaryAdapter(getContext());
        // The cart summary list and the order summary map both come from the intent that started
        // the hosting activity.
        Intent intent = requireActivity().getIntent();
        ArrayList cartSummaryModels = intent.getParcelableArrayListExtra("CartSummaryModel");
        cartSummaryAdapter.setList(cartSummaryModels);
        detailTitle = new SpannableString(getString(R.string.address_select_detail_expand_title));
        // The underline covers the whole text, from 0 to its length.
        detailTitle.setSpan(new UnderlineSpan(), 0, detailTitle.length(), 0);
        Adjust.trackEvent(AdjustManager.adjustEvent = new AdjustEvent(AdjustEventConstant.ADJUST_EVENT_CHECKOUT_EVENT_KEY.getAdjustKey()));

        //init bottom sheet
        clSummaryContainer.setOnClickListener(v -> toggleBottomSheet());

        // The summary bar first shows the order title from the intent map. updateAmountDisplay
        // overwrites it once a campaign total arrives.
        HashMap<String, String> orderInfoMap = (HashMap<String, String>) getActivity().getIntent().getSerializableExtra(Constant.ORDER_SUMMARY_MAP);
        tvSummary.setText(orderInfoMap.get(Constant.ORDER_SUMMARY_TITLE));
        // The shared click listener is given index 3 to mark the summary sheet as the source.
        bottomSheet.setOnClickListener(new FragmentClickListener(FragmentGarantiPay.this, 3));

        // Builds the product groups from the "CartData" cart stored in client preferences.
        ArrayList<GroupProductItemModel> groupProductItemModels = BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getGroupProducts();
        setupProductGroups(groupProductItemModels);

        tvEditCart.setOnClickListener(v -> NavigationHelper.openBasket(requireContext()));

        ClickCollectStoreResponseModel selectedClickAndCollectStore = ((ActivityPayment) requireActivity()).getClickCollectStore();
        // With no click-and-collect store, or one with ID 0, the groups are set up a second time.
        // With a real store, both cargo notices are hidden, overriding what the first setup
        // showed.
        if (selectedClickAndCollectStore == null || selectedClickAndCollectStore.getID() == 0) {
            ArrayList<GroupProductItemModel> groupProductItemModel = BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getGroupProducts();
            setupProductGroups(groupProductItemModel);
        } else {
            llStandardCargoInfoLayout.setVisibility(View.GONE);
            llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
        }

        // The amounts are set last, from the activity's total, so a pay tap compares against this
        // value.
        paymentAmount = ((ActivityPayment) requireActivity()).getTotalAmount();
        displayedAmount = paymentAmount;
    }

    /** The summary bar shows the total the campaign control returned (the manager's cost). GUESS */
    private void updateAmountDisplay() {
        // The manager returns the formatted total stored by fetchPrePaymentCampaign. It is null
        // until the first successful response, and then the title is left as it is.
        String total = GarantiBasePaymentManager.Companion.getInstance().getCustomerId();
        if (total != null) {
            tvSummary.setText(total);
        }
    }

    /** Shows the seller's name, and its e-mail when there is one, in a bottom sheet. */
    public void openSellerInfo(String sellerName, String sellerEmail) {
        ArrayList<com.telnedex.beymen.model.responses.productDetail.productV2.Content> contents = new ArrayList<>();
        contents.add(new com.telnedex.beymen.model.responses.productDetail.productV2.Content(sellerName, getString(R.string.seller_detail_name), null));
        if (sellerEmail != null && !sellerEmail.isEmpty()) {
            contents.add(new com.telnedex.beymen.model.responses.productDetail.productV2.Content(sellerEmail, getString(R.string.seller_detail_email), null));
        }
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_seller_detail_info, null);
        dialog.setContentView(view);
        ((RecyclerView) view.findViewById(R.id.rvSellerInfoDetail)).setAdapter(new com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter(contents));
        view.findViewById(R.id.tvTitleDialog).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Fills the product group list, picks the cargo notice from counts over all cart lines and the
     * same-day delivery setting, shows promotions only when there are any, and writes the cart
     * piece count.
     */
    public void setupProductGroups(ArrayList<GroupProductItemModel> groupProductItemModels) {
        // Sets the "some products" text as a default; the branches below may replace it.
        tvTwentyFourHourCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSomeProductsAreAvailableForTwentyFourHourCargo());
        ArrayList<GroupedOrderItem> groupedOrderModels = new ArrayList<>();
        ArrayList<OrderItem> orderItemModels = new ArrayList<>();
        for (int i = 0; i < groupProductItemModels.size(); i++) {
            GroupProductItemModel groupProductItem = groupProductItemModels.get(i);
            {
                for (int j = 0; j < groupProductItem.getProductList().size(); j++) {
                    CartItemModel item = (CartItemModel) groupProductItem.getProductList().get(j);

                    String color = "";
                    String productSize = "";
                    if (item.getAttributes() != null && item.getAttributes().size() > 0) {
                        color = ((AttributeModel) item.getAttributes().get(0)).getValueText();
                    }
                    if (item.getAttributes() != null && item.getAttributes().size() > 1) {
                        productSize = ((AttributeModel) item.getAttributes().get(1)).getValueText();
                    }
                }
                GroupedOrderItem groupedOrderModel = new GroupedOrderItem(orderItemModels, null, null,
                        null, null, null, null, null, null, groupProductItem.getSellerName(), groupProductItem.getSellerCode(), (String) null, !Objects.equals(groupProductItem.getSellerName(), "Beymen"), groupProductItem.getSellerTitle(), groupProductItem.getSellerKepAddress(), groupProductItem.getSellerTaxNo(), null, groupProductItem.getSellerType());
            }
        }

        // The stored "isSelectedStore" flag is passed to the group adapter.
        Boolean isSelectedStore = BeymenApplication.getClientPreferences().getBoolean("isSelectedStore");

        // The adapter's seller callback passes the seller code and KEP address into
        // openSellerInfo, where they appear as the name and e-mail entries.
        groupProductAdapter = new GroupProductListAdapter(requireContext(), groupProductItemModels,new GroupProductListAdapter.GroupOrderItemListener() {

            @Override
            public void onItemSellerInfoClicked(String sellerCode, String sellerKepAddress) {
                openSellerInfo(sellerCode, sellerKepAddress);
            }
        },isSelectedStore);

        int beymenProductCount = paymentViewModel.getValue().countBeymenProducts(groupProductItemModels);
        int twentyFourHoursCargoProductTotalCount = 0;
        // Lines that qualify, compared with beymenProductCount, which counts lines, not pieces
        int availableLineCount = 0;
        for (int i = 0; i < groupProductItemModels.size(); i++) {
            for (int j = 0; j < groupProductItemModels.get(i).getProductList().size(); j++) {
                // Pieces are summed only for lines that qualify for 24-hour cargo. Example:
                // qualifying lines with quantities 2 and 1 give 3 pieces and 2 lines. A quantity
                // that is not a number makes Integer.parseInt throw NumberFormatException.
                if (((CartItemModel) groupProductItemModels.get(i).getProductList().get(j)).getTwentyFourHoursCargoInformation().getAvailable()) {
                    int qnt = Integer.parseInt(((CartItemModel) groupProductItemModels.get(i).getProductList().get(j)).getQuantity());
                    twentyFourHoursCargoProductTotalCount = twentyFourHoursCargoProductTotalCount + qnt;
                    availableLineCount++;
                }
            }
        }

        // Both notices start hidden, so each branch below only has to show the one it needs.
        llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
        llStandardCargoInfoLayout.setVisibility(View.GONE);
        // With a count of one or less, no cargo notice is shown.
        if (beymenProductCount <= 1) {
            llStandardCargoInfoLayout.setVisibility(View.GONE);
            llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
        } else {
            // When every counted line qualifies, the 24-hour notice shows the "all products" text.
            if (availableLineCount == beymenProductCount) {
                llTwentyFourHourCargoInfoLayout.setVisibility(View.VISIBLE);
                tvTwentyFourHourCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getAllProductsAreAvailableForTwentyFourHourCargo());
            } else if (twentyFourHoursCargoProductTotalCount > 0) {
                if (BeymenApplication.getInstance().isSameDayDeliveryEnabled() == false) {
                    llTwentyFourHourCargoInfoLayout.setVisibility(View.VISIBLE);
                    tvTwentyFourHourCargoInfoTitle.setVisibility(View.VISIBLE);
                    // The piece total goes into the title, for example " (3 Adet Ürün)".
                    tvTwentyFourHourCargoInfoTitle.setText(" (" + twentyFourHoursCargoProductTotalCount + " Adet Ürün)");
                    tvTwentyFourHourCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSomeProductsAreAvailableForTwentyFourHourCargo());
                }
                if (BeymenApplication.getInstance().isSameDayDeliveryEnabled() == true) {
                    llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
                    llStandardCargoInfoLayout.setVisibility(View.VISIBLE);
                    tvStandardCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo());
                }
            } else {
                // When no line qualifies, the standard notice is shown, with same-day or plain
                // standard text depending on the setting.
                if (BeymenApplication.getInstance().isSameDayDeliveryEnabled() == false) {
                    llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
                    llStandardCargoInfoLayout.setVisibility(View.VISIBLE);
                    tvStandardCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getAllProductsConformToStandardCargo());
                }
                if (BeymenApplication.getInstance().isSameDayDeliveryEnabled() == true) {
                    llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
                    llStandardCargoInfoLayout.setVisibility(View.VISIBLE);
                    tvStandardCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSameDayDeliveryAndAllProductsConformToStandardCargo());
                }
            }
        }

        rvOrderProducts.setAdapter(groupProductAdapter);
        rvOrderProducts.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // The promotion products are copied into a new list before being given to the adapter.
        ArrayList promotions = BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getPromotionProducts();
        ArrayList promotionProductLists = new ArrayList<>(promotions);
        OrderPromotionAdapter promotionAdapter = new OrderPromotionAdapter(requireActivity(), promotionProductLists, null, new OnClickInterface() {
            @Override
            public void onItemClicked(View view, int i) {
                // The clicked int is turned into a string and passed as the product to open.
                NavigationHelper.openProductDetail(getActivity(), String.valueOf(i));
            }
        });

        // The promotion title and list are shown, and the adapter attached, only when there is at
        // least one promotion; otherwise both are hidden.
        if (promotionProductLists.size() > 0) {
            tvTitlePromotionProducts.setVisibility(View.VISIBLE);
            rvPromotionProducts.setVisibility(View.VISIBLE);
            rvPromotionProducts.setAdapter(promotionAdapter);
        } else {
            tvTitlePromotionProducts.setVisibility(View.GONE);
            rvPromotionProducts.setVisibility(View.GONE);
        }

        // Uses the application's observable cart count. For example, 4 becomes "(4 Adet)" once the
        // opening bracket is added on the next line.
        String tvCartItemCountString = BeymenApplication.getInstance().getObservableCount().get().intValue() + " Adet)";
        tvCartItemCountString = "(" + tvCartItemCountString;
        tvCartItemCount.setText(tvCartItemCountString);
    }

    /**
     * Shows or hides the summary sheet with a slide animation and swaps the arrow icon. On every
     * call it also re-attaches the activity's summary list and detail link.
     */
    public void toggleBottomSheet() {
        if (!bottomSheetExpanded) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_up));
            // The dimmed background is applied 300 ms after the slide-up starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_transparent));
                }
            }, 300);
            bottomSheetExpanded = true;
            Animation animation = bottomSheetLayout.getAnimation();
            animation.getFillAfter();
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_expand, 0);

        } else {
            // The sheet is hidden right after the slide-down starts, and its background is cleared
            // at once.
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_down));
            bottomSheet.setBackground(null);
            bottomSheetExpanded = false;
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_close, 0);
            bottomSheetLayout.setVisibility(View.GONE);
        }
        // These views are looked up in the activity, not in this fragment's layout. The layout
        // manager, adapter and click listener are set again on every toggle.
        RecyclerView rvShoppingCartSummaryBottomSheet = (RecyclerView) requireActivity().findViewById(R.id.rvShoppingCartSummaryBottomSheet);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShoppingCartSummaryBottomSheet.setLayoutManager(linearLayoutManager);
        rvShoppingCartSummaryBottomSheet.setAdapter(cartSummaryAdapter);

        TextView summaryButton = (TextView) requireActivity().findViewById(R.id.tvShoppingSummaryShowCartDetailBottomSheet);
        summaryButton.setText(detailTitle);
        summaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice rests on the link's current text: matching the expand title switches
                // it to the collapse title, and any other text switches it back to expand. The
                // adapter's show-all status flips either way.
                if (summaryButton.getText().toString().equals(getString(R.string.address_select_detail_expand_title))) {
                    detailTitle = new SpannableString(getString(R.string.address_select_detail_collapse_title));
                } else {
                    detailTitle = new SpannableString(getString(R.string.address_select_detail_expand_title));
                }
                cartSummaryAdapter.changeShowAllStatus();
                detailTitle.setSpan(new UnderlineSpan(), 0, detailTitle.length(), 0);
                summaryButton.setText(detailTitle);
            }
        });
    }
}
