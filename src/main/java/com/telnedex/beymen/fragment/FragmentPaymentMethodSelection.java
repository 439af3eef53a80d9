package com.telnedex.beymen.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.NavigationHelper;
import com.telnedex.beymen.adapter.CartSummaryAdapter;
import com.telnedex.beymen.adapter.GroupProductListAdapter;
import com.telnedex.beymen.adapter.MasterpassCardsAdapter;
import com.telnedex.beymen.model.CartResultModel;
import com.telnedex.beymen.model.GroupProductItemModel;
import com.telnedex.beymen.model.responses.productDetail.productV2.Content;
import com.telnedex.beymen.payment.BkmBasePaymentManager;
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter;
import com.telnedex.beymen.utils.MasterPassManager;
import com.telnedex.beymen.utils.MasterpassTransactionCallback;

import java.util.ArrayList;

import butterknife.BindView;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.results.ValidateTransactionResult;

/**
 * Payment method step of checkout: saved Masterpass cards, card entry, BKM Express and GarantiPay,
 * above the order's products and the summary sheet. Each choice opens its payment screen in the
 * host's content frame.
 */
public class FragmentPaymentMethodSelection extends BaseFragment {

    @BindView(R.id.tvSelectMasterpassTitle)
    TextView tvSelectMasterpassTitle;
    @BindView(R.id.rlMasterpassPay)
    RelativeLayout rlMasterpassPay;
    @BindView(R.id.rlCardsPay)
    RelativeLayout rlCardsPay;
    @BindView(R.id.rlBkmPay)
    RelativeLayout rlBkmPay;
    @BindView(R.id.rlGarantiPay)
    RelativeLayout rlGarantiPay;
    @BindView(R.id.llOtherPaymentContainer)
    LinearLayout llOtherPaymentContainer;
    @BindView(R.id.rvMpCards)
    RecyclerView rvMpCards;
    @BindView(R.id.tvCards)
    TextView tvCards;
    @BindView(R.id.clSummaryContainer)
    ConstraintLayout clSummaryContainer;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.rvOrderProducts)
    RecyclerView rvOrderProducts;
    @BindView(R.id.rvPromotionProducts)
    RecyclerView rvPromotionProducts;
    @BindView(R.id.tvTitlePromotionProducts)
    TextView tvTitlePromotionProducts;
    @BindView(R.id.tvTwentyFourHourCargoInfoTitle)
    TextView tvTwentyFourHourCargoInfoTitle;
    @BindView(R.id.tvTwentyFourHourCargoInfo)
    TextView tvTwentyFourHourCargoInfo;
    @BindView(R.id.tvCartItemCount)
    TextView tvCartItemCount;
    @BindView(R.id.llStandardCargoInfoLayout)
    ConstraintLayout llStandardCargoInfoLayout;
    @BindView(R.id.tvTwentyFourHourCargoInfoDescription)
    TextView tvTwentyFourHourCargoInfoDescription;
    @BindView(R.id.tvStandardCargoInfoDescription)
    TextView tvStandardCargoInfoDescription;
    @BindView(R.id.llTwentyFourHourCargoInfoLayout)
    ConstraintLayout llTwentyFourHourCargoInfoLayout;
    @BindView(R.id.tvEditCart)
    TextView tvEditCart;
    @BindView(R.id.bottomSheetLayout)
    LinearLayout bottomSheetLayout;
    @BindView(R.id.clSummary)
    ConstraintLayout bottomSheet;

    public ArrayList<MasterPassCard> masterPassCards = new ArrayList<>();
    /** One "name + masked number" label per saved card, in list order. */
    public final ArrayList<String> paymentLabels = new ArrayList<>();
    public MasterpassCardsAdapter mpCardsAdapter;
    public CartSummaryAdapter cartSummaryAdapter;
    public SpannableString summaryDetailText;
    public boolean bottomSheetExpanded = false;
    public CartResultModel cartResult = new CartResultModel();
    public String analyticsSource = BeymenApplication.getPageViewSource();

    /**
     * The Masterpass account check answers off the main thread; each outcome is shown on it: cards
     * listed ($13), Masterpass offered for linking ($14), or card entry only ($12).
     */
    public final MasterpassTransactionCallback masterpassCallback = new MasterpassTransactionCallback() {
        @Override
        public void onError() {
            runOnUi(new FragmentPaymentMethodSelection$12(FragmentPaymentMethodSelection.this));
        }

        @Override
        public void onStatusReceived(MasterPassManager.MasterpassUserStatus masterpassUserStatus, ArrayList arrayList) {
            if (masterpassUserStatus == MasterPassManager.MasterpassUserStatus.LINKED_WITH_CARDS && arrayList != null && !arrayList.isEmpty()) {
                runOnUi(new FragmentPaymentMethodSelection$13(FragmentPaymentMethodSelection.this, arrayList));
            } else if (masterpassUserStatus == MasterPassManager.MasterpassUserStatus.NOT_LINKED) {
                runOnUi(new FragmentPaymentMethodSelection$14(FragmentPaymentMethodSelection.this));
            } else {
                runOnUi(new FragmentPaymentMethodSelection$12(FragmentPaymentMethodSelection.this));
            }
        }

        @Override
        public void onValidated(ValidateTransactionResult validateTransactionResult) {
            // A validated link means the account now belongs to this user: ask again for its cards.
            checkMasterpass();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_method_selection;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<GroupProductItemModel> groupProducts = requireActivity().getIntent().getParcelableArrayListExtra("groupProductItemList");
        if (groupProducts == null) {
            groupProducts = new ArrayList<>();
        }
        cartResult.setGroupProducts(groupProducts);

        cartSummaryAdapter = new CartSummaryAdapter(requireContext());
        cartSummaryAdapter.setList(requireActivity().getIntent().getParcelableArrayListExtra("CartSummaryModel"));
        summaryDetailText = new SpannableString(getString(R.string.address_select_detail_expand_title));
        summaryDetailText.setSpan(new UnderlineSpan(), 0, summaryDetailText.length(), 0);
        clSummaryContainer.setOnClickListener(v -> toggleBottomSheet());
        tvEditCart.setOnClickListener(v -> NavigationHelper.openBasket(requireContext()));

        rvOrderProducts.setAdapter(new GroupProductListAdapter(requireContext(), groupProducts,
                new FragmentPaymentMethodSelection$7(this),
                BeymenApplication.getClientPreferences().getBoolean("isSelectedStore")));
        rvOrderProducts.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        tvTitlePromotionProducts.setVisibility(View.GONE);
        rvPromotionProducts.setVisibility(View.GONE);
        llStandardCargoInfoLayout.setVisibility(View.GONE);
        llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);

        // Only a signed-in user can have a Masterpass account.
        rvMpCards.setVisibility(View.GONE);
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            checkMasterpass();
        } else {
            new FragmentPaymentMethodSelection$12(this).run();
        }
    }

    public void checkMasterpass() {
        MasterPassManager.getInstance().checkEndUser(getBaseActivity(), masterpassCallback);
    }

    private void runOnUi(Runnable runnable) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /** Links the user's Masterpass account; the callback then lists its cards. */
    public void masterpassClicked() {
        MasterPassManager.getInstance().linkAccount(getBaseActivity(), masterpassCallback);
    }

    public void cardsClicked() {
        openPaymentScreen(new FragmentCreditCardPayment(), "FCCP");
    }

    public void bkmClicked() {
        BkmBasePaymentManager.INSTANCE.initialize(requireContext(), requireActivity());
        BkmBasePaymentManager.INSTANCE.makePayment();
    }

    public void payWithGarantiPay() {
        openPaymentScreen(new FragmentGarantiPay(), "FGP");
    }

    private void openPaymentScreen(Fragment fragment, String backStackName) {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(backStackName)
                .replace(R.id.flContent, fragment, null)
                .commit();
    }

    /** Shows the seller's name, and its e-mail when there is one, in a bottom sheet. */
    public void showSellerInfo(String storeName, String sellerNumber) {
        ArrayList<Content> contents = new ArrayList<>();
        contents.add(new Content(storeName, getString(R.string.seller_detail_name), null));
        if (sellerNumber != null && !sellerNumber.isEmpty()) {
            contents.add(new Content(sellerNumber, getString(R.string.seller_detail_email), null));
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_seller_detail_info, null);
        dialog.setContentView(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        RecyclerView rvSellerInfoDetail = view.findViewById(R.id.rvSellerInfoDetail);
        rvSellerInfoDetail.setAdapter(new SellerDetailInfoAdapter(contents));
        view.findViewById(R.id.tvTitleDialog).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void toggleBottomSheet() {
        if (!bottomSheetExpanded) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            new Handler().postDelayed(new FragmentPaymentMethodSelection$5(this), 300);
            bottomSheetExpanded = true;
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_expand, 0);
        } else {
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
            bottomSheet.setBackground(null);
            bottomSheetExpanded = false;
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_close, 0);
            bottomSheetLayout.setVisibility(View.GONE);
        }
        RecyclerView summaryList = requireActivity().findViewById(R.id.rvShoppingCartSummaryBottomSheet);
        summaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        summaryList.setAdapter(cartSummaryAdapter);
        TextView summaryButton = requireActivity().findViewById(R.id.tvShoppingSummaryShowCartDetailBottomSheet);
        summaryButton.setText(summaryDetailText);
        summaryButton.setOnClickListener(new FragmentPaymentMethodSelection$6(this, summaryButton));
    }
}
