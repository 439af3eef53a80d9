/*
 * Builds the payment-method page from the host activity's intent: the group products feed the
 * order list and the analytics cart model, and the cart summary rows feed the expandable summary
 * sheet. For a signed-in user it asks MasterPassManager for the Masterpass account state.
 * masterpassCallback gets the answer off the main thread, and runOnUi posts one of three Runnables
 * (ShowCardEntry, ListMasterpassCards, OfferMasterpass), which rewrite the same title text,
 * card-entry text, link row and saved-card list. Card entry, GarantiPay and a saved-card tap each
 * replace flContent with their own payment fragment on the back stack, while BKM is handed to
 * BkmBasePaymentManager.
 */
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
import androidx.core.content.ContextCompat;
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
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.CartResultModel;
import com.telnedex.beymen.model.GroupProductItemModel;
import com.telnedex.beymen.model.responses.productDetail.productV2.Content;
import com.telnedex.beymen.payment.BkmBasePaymentManager;
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter;
import com.telnedex.beymen.utils.MasterPassManager;
import com.telnedex.beymen.utils.MasterpassTransactionCallback;
import com.telnedex.beymen.utils.OnClickInterface;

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
    /**
     * bottomSheetLayout is the panel that toggleBottomSheet slides in and out; bottomSheet
     * (clSummary) only gets the dimmed background behind it.
     */
    @BindView(R.id.bottomSheetLayout)
    LinearLayout bottomSheetLayout;
    @BindView(R.id.clSummary)
    ConstraintLayout bottomSheet;

    /**
     * Starts empty and is replaced, not filled, by ListMasterpassCards; saved-card taps index into
     * it by adapter position.
     */
    public ArrayList<MasterPassCard> masterPassCards = new ArrayList<>();
    /** One "name + masked number" label per saved card, in list order. */
    public final ArrayList<String> paymentLabels = new ArrayList<>();
    /**
     * Created by ListMasterpassCards over masterPassCards, so it stays null until the account
     * turns out to have cards.
     */
    public MasterpassCardsAdapter mpCardsAdapter;
    /**
     * Built in onViewCreated from the intent's CartSummaryModel list and attached again to the
     * activity's summary list on every toggleBottomSheet; SummaryDetailToggle flips its show-all
     * state.
     */
    public CartSummaryAdapter cartSummaryAdapter;
    /**
     * Underlined label of the summary detail toggle; it starts as the expand title and
     * SummaryDetailToggle replaces it with a new SpannableString on each tap.
     */
    public SpannableString summaryDetailText;
    /**
     * True while the summary sheet is open; toggleBottomSheet reads it to choose slide up or slide
     * down, then flips it.
     */
    public boolean bottomSheetExpanded = false;
    /**
     * Holds only the group products from the intent; it is passed to analytics when a saved card
     * is tapped.
     */
    public CartResultModel cartResult = new CartResultModel();
    /**
     * Read once, when the fragment is constructed, so a later change of the page view source is
     * not seen here.
     */
    public String analyticsSource = BeymenApplication.getPageViewSource();

    /**
     * The Masterpass account check answers off the main thread; each outcome is shown on it: cards
     * listed (ListMasterpassCards), Masterpass offered for linking (OfferMasterpass), or card entry
     * only (ShowCardEntry).
     */
    public final MasterpassTransactionCallback masterpassCallback = new MasterpassTransactionCallback() {
        @Override
        public void onError() {
            // Any failure of the account check falls back to plain card entry.
            runOnUi(new ShowCardEntry(FragmentPaymentMethodSelection.this));
        }

        @Override
        public void onStatusReceived(MasterPassManager.MasterpassUserStatus masterpassUserStatus, ArrayList arrayList) {
            // Cards are listed only for a linked user with a non-null, non-empty list. Example:
            // LINKED_WITH_CARDS with zero cards fails this test and, not being NOT_LINKED, ends in
            // ShowCardEntry.
            if (masterpassUserStatus == MasterPassManager.MasterpassUserStatus.LINKED_WITH_CARDS && arrayList != null && !arrayList.isEmpty()) {
                runOnUi(new ListMasterpassCards(FragmentPaymentMethodSelection.this, arrayList));
            } else if (masterpassUserStatus == MasterPassManager.MasterpassUserStatus.NOT_LINKED) {
                // An unlinked user is offered the link row instead of the card list.
                runOnUi(new OfferMasterpass(FragmentPaymentMethodSelection.this));
            } else {
                runOnUi(new ShowCardEntry(FragmentPaymentMethodSelection.this));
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
        // The previous screen passes the ordered seller groups as a parcelable list under
        // groupProductItemList; a missing extra becomes an empty list, so the adapter and
        // cartResult never get null.
        ArrayList<GroupProductItemModel> groupProducts = requireActivity().getIntent().getParcelableArrayListExtra("groupProductItemList");
        if (groupProducts == null) {
            groupProducts = new ArrayList<>();
        }
        cartResult.setGroupProducts(groupProducts);

        cartSummaryAdapter = new CartSummaryAdapter(requireContext());
        // Unlike the group list, the CartSummaryModel extra is handed to the adapter as it comes,
        // with no null fallback.
        cartSummaryAdapter.setList(requireActivity().getIntent().getParcelableArrayListExtra("CartSummaryModel"));
        summaryDetailText = new SpannableString(getString(R.string.address_select_detail_expand_title));
        // The span runs from 0 to the text's length, so the whole expand title is underlined.
        summaryDetailText.setSpan(new UnderlineSpan(), 0, summaryDetailText.length(), 0);
        clSummaryContainer.setOnClickListener(v -> toggleBottomSheet());
        tvEditCart.setOnClickListener(v -> NavigationHelper.openBasket(requireContext()));

        // The third argument forwards seller-info taps to showSellerInfo; the fourth, the
        // isSelectedStore flag from client preferences, is passed on to the adapter unchanged.
        rvOrderProducts.setAdapter(new GroupProductListAdapter(requireContext(), groupProducts,
                new SellerInfoForwarder(this),
                BeymenApplication.getClientPreferences().getBoolean("isSelectedStore")));
        rvOrderProducts.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Promotion products and both cargo info blocks are hidden on this page whatever the cart
        // holds.
        tvTitlePromotionProducts.setVisibility(View.GONE);
        rvPromotionProducts.setVisibility(View.GONE);
        llStandardCargoInfoLayout.setVisibility(View.GONE);
        llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);

        // Only a signed-in user can have a Masterpass account.
        rvMpCards.setVisibility(View.GONE);
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            checkMasterpass();
        } else {
            // Run directly rather than through runOnUi, since onViewCreated already runs on the
            // main thread with the fragment attached.
            new ShowCardEntry(this).run();
        }
    }

    /**
     * Starts the account check; the answer arrives in masterpassCallback, whose onValidated calls
     * this again after a successful link.
     */
    public void checkMasterpass() {
        MasterPassManager.getInstance().checkEndUser(getBaseActivity(), masterpassCallback);
    }

    /**
     * Results that arrive after the fragment is detached are dropped, so the posted Runnables can
     * touch the bound views and call getString without an attached check of their own.
     */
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
        // Card entry is stacked as FCCP, the same back-stack name a saved-card tap uses.
        openPaymentScreen(new FragmentCreditCardPayment(), "FCCP");
    }

    public void bkmClicked() {
        // The BKM manager is initialized with this context and activity before every payment and
        // makePayment follows at once; this fragment changes no screen for it.
        BkmBasePaymentManager.INSTANCE.initialize(requireContext(), requireActivity());
        BkmBasePaymentManager.INSTANCE.makePayment();
    }

    public void payWithGarantiPay() {
        openPaymentScreen(new FragmentGarantiPay(), "FGP");
    }

    /**
     * replace swaps this fragment out of flContent, and addToBackStack lets Back bring it back
     * under backStackName.
     */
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
        // The e-mail row is added only for a non-empty sellerNumber; a null or empty value gives a
        // one-row sheet with the name alone.
        if (sellerNumber != null && !sellerNumber.isEmpty()) {
            contents.add(new Content(sellerNumber, getString(R.string.seller_detail_email), null));
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // Inflated with no parent, since setContentView on the dialog is what attaches it.
        View view = getLayoutInflater().inflate(R.layout.dialog_seller_detail_info, null);
        dialog.setContentView(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        RecyclerView rvSellerInfoDetail = view.findViewById(R.id.rvSellerInfoDetail);
        rvSellerInfoDetail.setAdapter(new SellerDetailInfoAdapter(contents));
        // Tapping the sheet's title closes it.
        view.findViewById(R.id.tvTitleDialog).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Opens or closes the summary sheet by bottomSheetExpanded, then in both cases binds the
     * activity-level summary list and its toggle label again.
     */
    public void toggleBottomSheet() {
        if (!bottomSheetExpanded) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            // The dim background is set 300 ms after slide_up starts, through a Handler on the
            // current thread's looper; closing clears it at once by setting the background to
            // null.
            new Handler().postDelayed(new DimSummaryBackground(this), 300);
            bottomSheetExpanded = true;
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_expand, 0);
        } else {
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
            bottomSheet.setBackground(null);
            bottomSheetExpanded = false;
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_close, 0);
            // The panel goes GONE in the same call that starts slide_down.
            bottomSheetLayout.setVisibility(View.GONE);
        }
        // Both views are looked up in the activity, not in this fragment's view, and get a new
        // layout manager, the adapter and a new click listener on every toggle; the label is reset
        // to whatever summaryDetailText holds at that moment.
        RecyclerView summaryList = requireActivity().findViewById(R.id.rvShoppingCartSummaryBottomSheet);
        summaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        summaryList.setAdapter(cartSummaryAdapter);
        TextView summaryButton = requireActivity().findViewById(R.id.tvShoppingSummaryShowCartDetailBottomSheet);
        summaryButton.setText(summaryDetailText);
        summaryButton.setOnClickListener(new SummaryDetailToggle(this, summaryButton));
    }

    /**
     * Posted by toggleBottomSheet to dim clSummary behind the opened sheet.
     */
    static class DimSummaryBackground implements Runnable {

        public final FragmentPaymentMethodSelection fragment;

        public DimSummaryBackground(FragmentPaymentMethodSelection fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // getContext() is null once the fragment is detached, and getColor would then throw, so
            // run this only while attached.
            fragment.bottomSheet.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.black_transparent));
        }
    }

    /**
     * Switches the summary list between its short and full views and swaps the label between the
     * expand and collapse titles.
     */
    static class SummaryDetailToggle implements View.OnClickListener {

        public final FragmentPaymentMethodSelection fragment;
        public final TextView toggleView;

        public SummaryDetailToggle(FragmentPaymentMethodSelection fragment, TextView toggleView) {
            this.fragment = fragment;
            this.toggleView = toggleView;
        }

        @Override
        public void onClick(View v) {
            TextView view = toggleView;
            // The label's text is the only state kept here: if it reads the expand title, it switches
            // to collapse, and otherwise to expand.
            if (view.getText().toString().equals(fragment.getString(R.string.address_select_detail_expand_title)))
                fragment.summaryDetailText = new SpannableString(fragment.getString(R.string.address_select_detail_collapse_title));
            else
                fragment.summaryDetailText = new SpannableString(fragment.getString(R.string.address_select_detail_expand_title));
            // The adapter flips on every click without looking at the text, so the label and list stay
            // matched only if nothing else changes either.
            fragment.cartSummaryAdapter.changeShowAllStatus();
            // Each click builds a new SpannableString, so the whole label is underlined again and no
            // old span remains.
            fragment.summaryDetailText.setSpan(new UnderlineSpan(), 0, fragment.summaryDetailText.length(), 0);
            view.setText(fragment.summaryDetailText);
        }
    }

    /**
     * Passes seller-info taps from the product list adapter on to the fragment's showSellerInfo.
     */
    static class SellerInfoForwarder implements GroupProductListAdapter.GroupOrderItemListener {

        public final FragmentPaymentMethodSelection fragment;

        public SellerInfoForwarder(FragmentPaymentMethodSelection fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSellerInfoClicked(String storeName, String sellerNumber) {
            fragment.showSellerInfo(storeName, sellerNumber);
        }
    }

    /**
     * Click handler that opens a product detail page in the host activity for the tapped position.
     */
    static class ProductDetailOpener implements OnClickInterface {

        public final FragmentPaymentMethodSelection fragment;

        public ProductDetailOpener(FragmentPaymentMethodSelection fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClicked(View v, int position) {
            // The tapped position itself, as a string, is the product id given to NavigationHelper.
            NavigationHelper.openProductDetail(fragment.getActivity(), String.valueOf(position));
        }
    }

    /**
     * Shows the manual card-entry texts and hides the saved-card list; rlMasterpassPay visibility is
     * left unchanged.
     */
    static class ShowCardEntry implements Runnable {

        public final FragmentPaymentMethodSelection fragment;

        public ShowCardEntry(FragmentPaymentMethodSelection fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Sets the pay-using title and the card-entry text again even if another state set
            // them, so it can follow ListMasterpassCards or OfferMasterpass and only the card list
            // changes visibility.
            fragment.tvSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_using_masterpass));
            fragment.tvCards.setText(fragment.getString(R.string.text_pay_enter_card_info));
            fragment.rvMpCards.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the saved Masterpass cards arrive: lists them in rvMpCards and hides the
     * rlMasterpassPay row.
     */
    static class ListMasterpassCards implements Runnable {

        public final FragmentPaymentMethodSelection fragment;
        public final ArrayList masterpassCards;

        /**
         * masterpassCards is the raw list from the status callback; run treats each of its
         * elements as a MasterPassCard.
         */
        public ListMasterpassCards(FragmentPaymentMethodSelection fragment, ArrayList masterpassCards) {
            this.fragment = fragment;
            this.masterpassCards = masterpassCards;
        }

        @Override
        public void run() {
            // The card list is replaced, but paymentLabels is only appended to, so each run adds one
            // more label per card.
            fragment.masterPassCards = masterpassCards;
            for (MasterPassCard card : fragment.masterPassCards) {
                // Each label is the card name and masked number joined with nothing between them.
                fragment.paymentLabels.add(card.getName() + card.getMaskedCardNumber());
            }

            fragment.tvSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_using_masterpass));
            fragment.tvCards.setText(fragment.getString(R.string.text_pay_enter_card_info));
            // Hiding the link row is what sets this state apart from OfferMasterpass; the title
            // and card-entry text match ShowCardEntry.
            fragment.rlMasterpassPay.setVisibility(View.GONE);

            // Tapping a saved card logs the checkout step with an empty AddressModel, then opens the
            // Masterpass payment screen for that card.
            OnClickInterface clickListener = new OnClickInterface() {
                @Override
                public void onItemClicked(View v, int position) {

                    // The step is tracked as add_payment_info on /paymentmethod with Masterpass as
                    // the method, the current user and user property, and the source captured when
                    // the fragment was built.
                    BeymenApplication.analytics.trackCheckoutStep("/paymentmethod", "add_payment_info", fragment.cartResult, new AddressModel(), BeymenApplication.getClientPreferences().getUser(), "payment", false, BeymenApplication.getClientPreferences().getUserProperty(), "Masterpass", fragment.analyticsSource);

                    FragmentMasterpassPayment fragmentMasterpassPayment = new FragmentMasterpassPayment();
                    // The list is read from the fragment at tap time, so position must match the list
                    // the adapter was given.
                    MasterPassCard mpc = fragment.masterPassCards.get(position);
                    fragmentMasterpassPayment.setSelectedCard(mpc);

                    // Stacked as FCCP like card entry, so Back from the Masterpass payment returns
                    // to this page.
                    fragment.requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack("FCCP")
                            .replace(R.id.flContent, fragmentMasterpassPayment, null)
                            .commit();
                }
            };

            // A new adapter and layout manager are made on every run, replacing any list shown
            // before.
            fragment.mpCardsAdapter = new MasterpassCardsAdapter(fragment.masterPassCards, clickListener);
            fragment.rvMpCards.setAdapter(fragment.mpCardsAdapter);
            fragment.rvMpCards.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.rvMpCards.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers Masterpass: shows rlMasterpassPay with the pay-with title and hides the saved-card list,
     * the reverse of ListMasterpassCards.
     */
    static class OfferMasterpass implements Runnable {

        public final FragmentPaymentMethodSelection fragment;

        public OfferMasterpass(FragmentPaymentMethodSelection fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The pay-with title is used here, where the other two states use the pay-using title.
            fragment.tvSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_with_masterpass));
            fragment.tvCards.setText(fragment.getString(R.string.text_pay_enter_card_info));
            fragment.rlMasterpassPay.setVisibility(View.VISIBLE);
            fragment.rvMpCards.setVisibility(View.GONE);
        }
    }
}
