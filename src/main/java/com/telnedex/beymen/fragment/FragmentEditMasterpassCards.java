/*
 * Shows the user's saved payment cards for editing, above a summary of the cart stored in client
 * preferences under "CartData". onViewCreated empties any earlier card list, shows the activity's
 * loading indicator and asks the MasterPassManager singleton for cards. Both callback paths hop to
 * the UI thread and hide the loader, and the success path also builds a fresh cards adapter. The
 * method then logs a page view and calls loadGroupProducts, which orders seller groups, counts
 * units for the delivery panels and fills the promotion list and cart count. masterPassCards and
 * cardsAdapter are public because FragmentEditMasterpassCardsClosure3 edits them after a delete.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.activity.NavigationHelper;
import com.telnedex.beymen.adapter.GroupProductListAdapter;
import com.telnedex.beymen.adapter.MasterpassEditCardsAdapter;
import com.telnedex.beymen.model.CartItemModel;
import com.telnedex.beymen.model.CartResultModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.model.GroupProductItemModel;
import com.telnedex.beymen.model.responses.GroupedOrderItem;
import com.telnedex.beymen.model.responses.OrderItem;
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter;
import com.telnedex.beymen.utils.MasterPassManager;
import com.telnedex.beymen.utils.MasterpassGetCardsCallback;
import com.telnedex.beymen.utils.OnClickInterface;

import java.util.ArrayList;
import java.util.Objects;

public class FragmentEditMasterpassCards extends BaseFragment {

    @BindView(R.id.rvEditCards)
    RecyclerView rvEditCards;

    @BindView(R.id.rvOrderProducts)
    RecyclerView rvOrderProducts;

    @BindView(R.id.rvPromotionProducts)
    RecyclerView rvPromotionProducts;

    @BindView(R.id.tvTitlePromotionProducts)
    TextView tvTitlePromotionProducts;

    @BindView(R.id.tvTwentyFourHourCargoInfoTitle)
    TextView tvTwentyFourHourCargoInfoTitle;

    /**
     * Bound as optional, so it is null whenever the inflated layout has no view with this id;
     * every other view field here is a required binding.
     */
    @BindView(R.id.tvTwentyFourHourCargoInfo)
    @Nullable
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
     * masterPassCards stays null until the first getCards result arrives, and each later result
     * replaces the whole list rather than adding to it.
     */
    public MasterpassEditCardsAdapter cardsAdapter;
    public GroupProductListAdapter groupProductAdapter;
    public ArrayList<MasterPassCard> masterPassCards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_edit_masterpass_cards, container, false);

        // Fills every @BindView field and wires the add-card button to btnClicked; each view field
        // is null until this runs.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Sets the viewCreated flag inherited from BaseFragment.
        viewCreated = Boolean.TRUE;

        // The view is rebuilt when the user comes back from the add-card screen, so the old list
        // is emptied in place and the old adapter is told to redraw, leaving no stale rows while
        // the new request runs.
        if (masterPassCards != null && masterPassCards.size() > 0) {
            masterPassCards.clear();

            if (cardsAdapter != null) {
                cardsAdapter.notifyDataSetChanged();
            }
        }

        // The cast assumes the host extends BaseActivity; the matching hideLoading calls are in
        // both callbacks below.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading();
        }

        // Each callback posts its view work through runOnUiThread, since loader and RecyclerView
        // changes must happen on the main thread.
        MasterPassManager.getInstance().getCards(new MasterpassGetCardsCallback() {
            @Override
            public void onCardsLoaded(ArrayList<MasterPassCard> cards) {
                // Stored before the detach check, so the field holds the latest cards even when no
                // view update follows.
                masterPassCards = cards;

                final androidx.fragment.app.FragmentActivity loadedActivity = getActivity();
                // A detached fragment has no activity to post to, so nothing is posted for this
                // result.
                if (loadedActivity == null) return;
                loadedActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the fragment can detach
                        // between posting and running.
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).hideLoading();
                        }

                        // A new adapter and a new layout manager are set on every successful load
                        // instead of updating the previous adapter.
                        cardsAdapter = new MasterpassEditCardsAdapter(masterPassCards, new EditCardsAdapterListener(FragmentEditMasterpassCards.this));
                        rvEditCards.setAdapter(cardsAdapter);
                        rvEditCards.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvEditCards.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError() {
                // On failure only the loader is hidden; the card list stays as it was after the
                // clear above and rvEditCards keeps its visibility.
                final androidx.fragment.app.FragmentActivity errorActivity = getActivity();
                if (errorActivity == null) return;
                errorActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).hideLoading();
                        }
                    }
                });
            }
        });

        // Logs the page view with the current user and user property; the empty strings fill
        // fields this screen does not set.
        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/creditcartpaymentedit", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BeymenApplication.getPageViewSource()));

        // Runs on every view creation. When the host has no click-and-collect store, or one whose
        // ID is 0, the branch below runs it a second time, and each run rebuilds the adapters from
        // the same cart data.
        loadGroupProducts(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getGroupProducts());

        // requireActivity is cast to ActivityPayment, so this screen must be hosted there. With a
        // store chosen, both delivery panels are hidden, overriding what the first
        // loadGroupProducts call showed.
        if (((ActivityPayment) requireActivity()).getClickCollectStore() == null || ((ActivityPayment) requireActivity()).getClickCollectStore().getID().intValue() == 0) {
            loadGroupProducts(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getGroupProducts());
        } else {
            llStandardCargoInfoLayout.setVisibility(View.GONE);
            llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
        }
    }

    /** Shows the seller's name, and its e-mail when there is one, in a bottom sheet. */
    public void showSellerInfo(String sellerName, String sellerEmail) {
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
     * Reached through the ButterKnife binding, not through onClick.
     */
    @OnClick(R.id.btnAddNewCard)
    public void btnClicked() {
        FragmentAddCardToMasterpass fragmentAddCardToMasterpass = new FragmentAddCardToMasterpass();

        // getActivity is used without a null check, so the fragment must still be attached when
        // the click arrives.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Putting the transaction on the back stack under "FPMS" lets Back restore this fragment;
        // its view is then recreated and onViewCreated reloads the cards.
        transaction.addToBackStack("FPMS");
        // replace removes whatever fragments occupy R.id.flContent before adding the new one.
        transaction.replace(R.id.flContent, fragmentAddCardToMasterpass, null);
        transaction.commit();
    }

    /**
     * Left empty; the add-card button is handled by btnClicked.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_masterpass_cards;
    }

    /**
     * groupProductList drives the display below, while the check at the top rereads the cart from
     * preferences on its own. A quantity string that is not an integer makes Integer.parseInt
     * throw NumberFormatException in the loops here.
     */
    public void loadGroupProducts(ArrayList<GroupProductItemModel> groupProductList) {
        String sellerNo = "";
        String sellerName = "";
        ArrayList<GroupProductItemModel> groupProductItemModelList = BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getGroupProducts();
        // True whenever there is at least one group, except for a cart of exactly one group
        // holding exactly one product; one group of two products, or two groups of one each, both
        // pass.
        if ((groupProductItemModelList.size() != 1 || groupProductItemModelList.get(0).getProductList().size() != 1)
                && groupProductItemModelList.size() >= 1) {
            for (int p = 0; p < groupProductItemModelList.size(); p++) {
                if (groupProductItemModelList.get(p).getProductList().size() < 1) continue;
                for (int n = 0; n < groupProductItemModelList.get(p).getProductList().size(); n++) {
                    if (groupProductItemModelList.get(p).getProductList().get(n).getTwentyFourHoursCargoInformation().getAvailable()) {
                        int totalOrderQuantityFirstZone = Integer.parseInt(groupProductItemModelList.get(p).getProductList().get(n).getQuantity());
                        int firstZoneStockQuantity = groupProductItemModelList.get(p).getProductList().get(n).getTwentyFourHoursCargoInformation().getQuantity();
                    }
                }
            }
        }

        // Default description; the same-day branch and the all-available branch below overwrite
        // it.
        tvTwentyFourHourCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSomeProductsAreAvailableForTwentyFourHourCargo());

        ArrayList<GroupedOrderItem> groupedProductModels = new ArrayList<>();
        ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
        // For each group, color is taken from the first attribute and size from the second when
        // present; a product with a single attribute keeps size empty.
        for (int p = 0; p < groupProductList.size(); p++) {
            GroupProductItemModel groupProductItemModel = groupProductList.get(p);
            for (int n = 0; n < groupProductItemModel.getProductList().size(); n++) {
                String size = "";
                String color = "";
                CartItemModel itemCart = groupProductItemModel.getProductList().get(n);

                if (itemCart.getAttributes() != null && itemCart.getAttributes().size() > 0) {
                    color = itemCart.getAttributes().get(0).getValueText();
                }
                if (itemCart.getAttributes() != null && itemCart.getAttributes().size() > 1) {
                    size = itemCart.getAttributes().get(1).getValueText();
                }
            }
            sellerNo = groupProductItemModel.getSellerCode();
            sellerName = groupProductItemModel.getSellerName();
            // Objects.equals is null-safe, so a group with a null seller name counts as true here;
            // the match is exact and case-sensitive.
            Boolean isDualpose = !Objects.equals(groupProductItemModel.getSellerName(), "Beymen");
            String sellerTitle = groupProductItemModel.getSellerTitle();
            String sellerKepAddress = groupProductItemModel.getSellerKepAddress();
            String sellerTaxNo = groupProductItemModel.getSellerTaxNo();
            Integer sellerType = groupProductItemModel.getSellerType();
            GroupedOrderItem groupedProductModel = new GroupedOrderItem(orderItemArrayList, null,
                    null, null, null,
                    null, null, null, null, sellerName, sellerNo, null, isDualpose, sellerTitle, sellerKepAddress, sellerTaxNo, null, sellerType);
        }

        // Orders the groups in three passes. First come groups whose seller code contains
        // "beymen", then other sellers whose first product is not pre-owned, then other sellers
        // whose first product is pre-owned. A "beymen" group is added only once, in the first
        // pass. A group with a null seller code appears only if it is pre-owned. The pre-owned
        // passes call get(0), which throws on a group with an empty product list.
        ArrayList<GroupProductItemModel> beymenProducts = new ArrayList<>();
        // Example: groups A (code "x"), B (code containing the substring tested here) and C (null
        // code, pre-owned) come out in the order B, A, C.
        for (int p = 0; p < groupProductList.size(); p++) {
            GroupProductItemModel produtItem = groupProductList.get(p);
            if (produtItem.getSellerCode() != null && produtItem.getSellerCode().contains("beymen")) {
                beymenProducts.add(produtItem);
            }
        }

        for (int p = 0; p < groupProductList.size(); p++) {
            GroupProductItemModel produtItem = groupProductList.get(p);
            if (produtItem.getSellerCode() != null && !produtItem.getSellerCode().contains("beymen") && !produtItem.getProductList().get(0).isPreOwned()) {
                beymenProducts.add(produtItem);
            }
        }

        for (int p = 0; p < groupProductList.size(); p++) {
            GroupProductItemModel produtItem = groupProductList.get(p);
            if ((produtItem.getSellerCode() == null || !produtItem.getSellerCode().contains("beymen")) && produtItem.getProductList().get(0).isPreOwned()) {
                beymenProducts.add(produtItem);
            }
        }

        // Same list object, not a copy; the adapter receives the ordered list.
        ArrayList<GroupProductItemModel> arrangedGroupProductItemModelList = beymenProducts;

        // Seller info taps from a row open the bottom sheet built by showSellerInfo.
        GroupProductListAdapter.GroupOrderItemListener groupOrderItemListener = new GroupProductListAdapter.GroupOrderItemListener() {
            @Override
            public void onItemSellerInfoClicked(String sellerInfoTitle, String sellerInfoText) {
                showSellerInfo(sellerInfoTitle, sellerInfoText);
            }
        };
        // Read from preferences and passed to the adapter along with the ordered groups.
        Boolean isSelectedStore = BeymenApplication.getClientPreferences().getBoolean("isSelectedStore");
        groupProductAdapter = new GroupProductListAdapter(requireContext(), arrangedGroupProductItemModelList, groupOrderItemListener, isSelectedStore);

        // Despite its name, standardCargoProductCount sums the quantities of products that are
        // available for 24-hour cargo. totalProductCount sums the quantities of all products, so
        // both counts are in units.
        int standardCargoProductCount = 0;
        int totalProductCount = 0;
        // Example: quantities "2" (24-hour available) and "3" (not available) give
        // standardCargoProductCount 2 and totalProductCount 5.
        for (int p = 0; p < groupProductList.size(); p++) {
            for (int n = 0; n < groupProductList.get(p).getProductList().size(); n++) {
                if (groupProductList.get(p).getProductList().get(n).getTwentyFourHoursCargoInformation().getAvailable()) {
                    standardCargoProductCount += Integer.parseInt(groupProductList.get(p).getProductList().get(n).getQuantity());
                }
                totalProductCount += Integer.parseInt(groupProductList.get(p).getProductList().get(n).getQuantity());
            }
        }

        // The branches below set both panels again and can undo this hide.
        if (standardCargoProductCount == 0) {
            //No product is available for 24-hour cargo
            llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
        }

        //same day open
        if (BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
            // tvTwentyFourHourCargoInfo is the optional binding, and this call expects it to be
            // present.
            tvTwentyFourHourCargoInfoTitle.setVisibility(View.GONE);
            tvTwentyFourHourCargoInfo.setVisibility(View.GONE);

            // The standard panel is shown only when nothing is 24-hour eligible and the cart has
            // units. An empty cart, with both counts 0, falls to else and shows the 24-hour panel.
            if (standardCargoProductCount == 0 && totalProductCount > 0) {
                llStandardCargoInfoLayout.setVisibility(View.VISIBLE);
                llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE);
                tvStandardCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSameDayDeliveryAndAllProductsConformToStandardCargo());
            } else {
                llTwentyFourHourCargoInfoLayout.setVisibility(View.VISIBLE);
                llStandardCargoInfoLayout.setVisibility(View.GONE);
            }
            // Set in both branches of same-day mode, replacing the default text.
            tvTwentyFourHourCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getSameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo());
        } else {
            // Also true for an empty cart, where both counts are 0, so an empty cart gets the
            // all-available message.
            if (standardCargoProductCount == totalProductCount) {
                llTwentyFourHourCargoInfoLayout.setVisibility(View.VISIBLE);
                llStandardCargoInfoLayout.setVisibility(View.GONE);
                tvTwentyFourHourCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getAllProductsAreAvailableForTwentyFourHourCargo());
            } else {
                // With no eligible units the standard panel is shown and the 24-hour panel stays
                // hidden from the check above. With a mix, such as 2 of 5, only the 24-hour panel
                // shows. The standard description is set either way.
                if (standardCargoProductCount == 0 && totalProductCount > 0) {
                    llStandardCargoInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    llTwentyFourHourCargoInfoLayout.setVisibility(View.VISIBLE);
                    llStandardCargoInfoLayout.setVisibility(View.GONE);
                }
                tvStandardCargoInfoDescription.setText(BeymenApplication.getClientPreferences().getGlobalSettings().getAllProductsConformToStandardCargo());
            }
        }

        // The title embeds the count of 24-hour eligible units, which is 2 in the example above.
        tvTwentyFourHourCargoInfoTitle.setText("H\u0131zl\u0131 Teslimat (" + standardCargoProductCount + " Adet \u00dcr\u00fcn)");
        rvOrderProducts.setAdapter(groupProductAdapter);
        rvOrderProducts.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        ArrayList<CartItemModel> promotionProductList = BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel.class).getPromotionProducts();
        // The adapter is handed a new list built from the stored promotion products.
        ArrayList<CartItemModel> promotionProducts = new ArrayList<>(promotionProductList);

        OrderPromotionAdapter orderPromotionAdapter = new OrderPromotionAdapter(requireActivity(), promotionProducts, null,
                new OnClickInterface() {
                    @Override
                    public void onItemClicked(View view, int position) {
                        // Passes the clicked row position, converted to a string, to
                        // openProductDetail.
                        NavigationHelper.openProductDetail(getActivity(), String.valueOf(position));
                    }
                });

        // The adapter is attached only when there are promotion products; otherwise the title and
        // the list are hidden.
        if (promotionProducts.size() > 0) {
            tvTitlePromotionProducts.setVisibility(View.VISIBLE);
            rvPromotionProducts.setVisibility(View.VISIBLE);
            rvPromotionProducts.setAdapter(orderPromotionAdapter);
        } else {
            tvTitlePromotionProducts.setVisibility(View.GONE);
            rvPromotionProducts.setVisibility(View.GONE);
        }

        // Taken from the app-wide observable cart count, not from the totalProductCount computed
        // above.
        int cartItemCount = BeymenApplication.getInstance().getObservableCount().get().intValue();
        tvCartItemCount.setText("(" + cartItemCount + " Adet)");
    }
}
