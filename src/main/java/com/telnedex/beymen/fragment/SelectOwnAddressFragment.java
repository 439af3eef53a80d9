/*
 * Lets the checkout user pick a delivery address and, separately, a billing address from their
 * saved addresses, or reuse the delivery address for billing. onViewCreated fills the two labels,
 * wires the checkboxes and clickable rows, and asks the view model for the address list, which
 * arrives through LiveData into addressList. Picks made in the bottom sheet come back as sticky
 * EventBus events. These store deliveryAddress or billingAddress, refresh the labels and post an
 * AddressNeighborhoodCheckEvent with both addresses and the same-address flag. The labels also
 * hold state: showAddressSheet finds the preselected row by matching the delivery label's text
 * against each address's formatted label.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.address.AddressSheetFragmentForCheckout;
import com.telnedex.beymen.address.SelectedSheetAddress;
import com.telnedex.beymen.address.SelectedSheetAddressForBilling;
import com.telnedex.beymen.events.AddressNeighborhoodCheckEvent;
import com.telnedex.beymen.events.GuestSameAddressEvent;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.utils.IOnBackPressed;
import com.telnedex.beymen.utils.OnClickInterface;
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog;
import com.telnedex.beymen.viewmodel.SelectOwnAddressViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import bundles.BundleFactory;

public class SelectOwnAddressFragment extends BaseFragment implements IOnBackPressed, OnClickInterface {

    @BindView(R.id.cardViewInvoiceInfo)
    CardView cardViewInvoiceInfo;

    @BindView(R.id.cbSameAsDelivery)
    CheckBox cbSameAsDelivery;

    @BindView(R.id.bottomLineOfCB)
    View bottomLineOfCB;

    @BindView(R.id.tvNewAddress)
    TextView tvAddNewAddress;

    @BindView(R.id.tvNewAddressBill)
    TextView tvAddNewAddressBill;

    @BindView(R.id.llCheckBox)
    LinearLayoutCompat llCheckBox;

    @BindView(R.id.llCheckBoxBill)
    LinearLayoutCompat llCheckBoxBill;

    @BindView(R.id.cbSameAsDeliveryBill)
    CheckBox cbSameAsDeliveryBill;

    @BindView(R.id.llAddress)
    LinearLayout llAddress;

    @BindView(R.id.llAddressBill)
    LinearLayout llAddressBill;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvAddressBill)
    TextView tvAddressBill;

    @BindView(R.id.textViewSelect)
    TextView tvSelect;

    @BindView(R.id.tvSelectBill)
    TextView tvSelectBill;

    /**
     * Resolved through Koin on the first getValue call; onViewCreated uses that one instance both
     * to observe results and to start loading.
     */
    public final Lazy<SelectOwnAddressViewModel> viewModel = KoinJavaComponent.inject(SelectOwnAddressViewModel.class);

    /**
     * Replaced wholesale by each loaded result; positions passed to onItemClicked and the index
     * sent to the sheet both refer to this list's order.
     */
    public List<AddressModel> addressList = new ArrayList<>();

    /**
     * Stays null until a sheet event or the single-address shortcut sets it; onViewCreated shows a
     * grey prompt instead of a label while it is null.
     */
    public AddressModel deliveryAddress;
    public AddressModel billingAddress;

    /**
     * True while billing reuses the delivery address; flipped by the cbSameAsDelivery listener and
     * sent with each AddressNeighborhoodCheckEvent.
     */
    public Boolean sameAsDelivery = true;

    /** Set once this screen's view is created. */
    public boolean isSelectOwnAddressScreen = false;

    // Nothing to set up here: ButterKnife binds the views and onViewCreated sets them up.
    public void initViews() {
    }

    public final ArrayList addressItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_own_address;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the sticky address events reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // adrese tıklandığında düzenlenebilmesi için
        Bundle bundle = BundleFactory.create("SELECTEDEDIT", "USEEDIT");
        // position indexes addressList, so the clicked list must be in the same order; the address
        // goes to the edit screen under the "address" key.
        bundle.putParcelable("address", addressList.get(position));
        ((ActivityPayment) requireActivity()).openAddAddress(new FragmentAddAddress(), bundle);
    }

    /**
     * Being sticky, the last selection posted is replayed as soon as this fragment registers, so a
     * choice made while the screen was away still fills deliveryAddress.
     */
    @Subscribe(sticky = true)
    public void onSelectedAddressEvent(SelectedSheetAddress selectedSheetAddress) {
        deliveryAddress =  selectedSheetAddress.getSelectedShippingAddress();

        if (deliveryAddress != null) {
            tvAddress.setTextColor(getResources().getColor(R.color.black));
            // Label format is "description - district, city"; showAddressSheet relies on this
            // exact text to find the current address again, so both places must change together.
            tvAddress.setText(deliveryAddress.getAddressDescription() + " - " + deliveryAddress.getDistrictName() + ", " + deliveryAddress.getCityName());
        }

        // The two branches differ only in the flag sent: true only when billing reuses delivery
        // and no billing address is set. For example, sameAsDelivery true with billingAddress null
        // sends true, while any billing address sends false.
        if (sameAsDelivery && billingAddress == null) {
            tvSelect.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(deliveryAddress,billingAddress,true, false));
        } else {
            tvSelect.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(deliveryAddress,billingAddress,false, false));
        }
    }

    @Subscribe(sticky = true)
    public void onSelectedAddressEventBilling(SelectedSheetAddressForBilling selectedSheetAddressForBilling) {
        billingAddress = selectedSheetAddressForBilling.getSelectedBillingAddress();

        if (billingAddress != null) {
            tvAddressBill.setTextColor(getResources().getColor(R.color.black));
            tvAddressBill.setText(billingAddress.getAddressDescription() + " - " + billingAddress.getDistrictName() + ", " + billingAddress.getCityName());
        }

        // The check is posted only once both addresses are known; a billing pick made before any
        // delivery pick just updates its label.
        if (deliveryAddress != null && billingAddress != null ) {
            tvSelect.setVisibility(View.VISIBLE);
            tvSelectBill.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(deliveryAddress,billingAddress,sameAsDelivery, false));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isSelectOwnAddressScreen = true;
        // Observed with the view's lifecycle so updates stop when the view is destroyed; a null
        // list from loadedList is ignored, leaving the previous addressList in place.
        viewModel.getValue().getAddressesResult().observe(getViewLifecycleOwner(), status -> {
            List<AddressModel> addressModels = loadedList(status);
            if (addressModels != null) observeAddress(addressModels);
        });

        // Restores the labels from fields that outlive the view; a null address shows a grey
        // prompt and hides its select link.
        if (deliveryAddress != null) {
            tvAddress.setTextColor(getResources().getColor(R.color.black));
            tvAddress.setText(deliveryAddress.getAddressDescription() + " - " + deliveryAddress.getDistrictName() + ", " + deliveryAddress.getCityName());
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setTextColor(getResources().getColor(R.color.hint_gray));
            // This prompt text is also what showAddressSheet compares against to tell "nothing
            // chosen" from a real label.
            tvAddress.setText("Lütfen Gönderim Adresini Seçiniz");
            tvSelect.setVisibility(View.GONE);
        }

        if (billingAddress != null) {
            tvAddressBill.setTextColor(getResources().getColor(R.color.black));
            tvAddressBill.setText(billingAddress.getAddressDescription() + " - " + billingAddress.getDistrictName() + ", " + billingAddress.getCityName());
            tvSelectBill.setVisibility(View.VISIBLE);
        } else {
            tvAddressBill.setTextColor(getResources().getColor(R.color.hint_gray));
            tvAddressBill.setText("Lütfen Fatura Adresini Seçiniz");
            tvSelectBill.setVisibility(View.GONE);
        }

        cbSameAsDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking hides the separate billing card and announces that billing reuses delivery;
            // the two GuestSameAddressEvent flags are opposite in each branch.
            if (isChecked) {
                EventBus.getDefault().post(new GuestSameAddressEvent(false, true));
                sameAsDelivery = true;
                cardViewInvoiceInfo.setVisibility(View.GONE);
                llCheckBox.setVisibility(View.VISIBLE);
                bottomLineOfCB.setVisibility(View.GONE);

                EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(deliveryAddress,billingAddress,sameAsDelivery, false));
            } else {
                cardViewInvoiceInfo.setVisibility(View.VISIBLE);
                llCheckBox.setVisibility(View.GONE);
                EventBus.getDefault().post(new GuestSameAddressEvent(true, false));
                sameAsDelivery = false;
                bottomLineOfCB.setVisibility(View.VISIBLE);
                // With exactly one saved address there is nothing to choose, so it becomes the
                // billing address at once and the check is posted; with zero or several the user
                // must pick.
                if (addressList.size() == 1) {
                    billingAddress = addressList.get(0);
                    if (billingAddress != null) {
                        tvAddressBill.setTextColor(getResources().getColor(R.color.black));
                        tvAddressBill.setText(billingAddress.getAddressDescription() + " - " + billingAddress.getDistrictName() + ", " + billingAddress.getCityName());
                    }
                    EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(deliveryAddress, billingAddress, sameAsDelivery, false));
                }
                // The divider stays only when at least two addresses exist, e.g. 1 address hides
                // it and 3 keep it.
                if (addressList != null && addressList.size() < 2) {
                    bottomLineOfCB.setVisibility(View.GONE);
                }
            }
        });

        cbSameAsDeliveryBill.setOnCheckedChangeListener(new SameAddressCheckListener(this));

        // Both links open the add-address form with an empty bundle, unlike onItemClicked, which
        // passes an address in edit mode.
        tvAddNewAddress.setOnClickListener(v -> ((ActivityPayment) requireActivity()).openAddAddress(new FragmentAddAddress(), new Bundle()));
        tvAddNewAddressBill.setOnClickListener(v -> ((ActivityPayment) requireActivity()).openAddAddress(new FragmentAddAddress(), new Bundle()));

        llAddress.setOnClickListener(v ->
        {
            // The tag becomes the dialog's fragment transaction tag, telling the shipping sheet
            // from the billing sheet.
            String tag_ = "shipping";
            showAddressSheet(tag_);
        });

        llAddressBill.setOnClickListener(v ->
        {
            String tag_ = "billing";
            showAddressSheet(tag_);
        });

        // Sets the default of reusing the delivery address; CompoundButton calls the listener only
        // on a real change, so if the box is already checked the listener's steps do not run here.
        cbSameAsDelivery.setChecked(true);
        // Starts the load whose result reaches the observer registered above.
        viewModel.getValue().getAddresses();

        BeymenApplication.analytics.sendPageViewEvent(
                new FireBasePageViewModel
                        ("/selectownaddress",
                                BeymenApplication.getClientPreferences().getUser(),
                                BeymenApplication.getClientPreferences().getUserProperty(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                BeymenApplication.getPageViewSource()));
    }

    private void observeAddress(List<AddressModel> addressModels) {
        // Keeps the reference as given; no copy is made here.
        addressList = addressModels;
    }

    /**
     * -1 means no row is preselected in the sheet.
     */
    public int selectedIndex = -1;

    public void showAddressSheet(String tag) {
        // Reset on each call so an index from an earlier sheet is not reused.
        selectedIndex = -1;
        // Only the delivery label is matched, whichever tag is passed, and the first matching
        // address wins. For example, the label "Home - Kadıköy, İstanbul" matching addressList
        // element 2 gives selectedIndex 2.
        if (!tvAddress.getText().equals("Lütfen Gönderim Adresini Seçiniz"))
        {
            for (int i = 0; i < addressList.size(); i++)
            {
                if (tvAddress.getText().equals((addressList.get(i).getAddressDescription() + " - " + addressList.get(i).getDistrictName() + ", " + addressList.get(i).getCityName())))
                {
                    int selectInt = i;
                    selectedIndex = selectInt;
                    break;
                }
            }
        }

        Bundle imageBundle = new Bundle();

        // The same bundle goes to the dialog and to its content fragment, so both read isDraggable
        // false and the same selectedIndex.
        imageBundle.putBoolean("isDraggable", false);
        imageBundle.putInt("selectedIndex", selectedIndex);

        final SlideBottomSheetDialog slideBottomSheet = new SlideBottomSheetDialog();
        AddressSheetFragmentForCheckout sheetFrag = new AddressSheetFragmentForCheckout();
        slideBottomSheet.contentFragment = sheetFrag;
        sheetFrag.setArguments(imageBundle);
        slideBottomSheet.setArguments(imageBundle);
        // Shown through the activity's fragment manager under the shipping or billing tag.
        slideBottomSheet.show(requireActivity().getSupportFragmentManager(), tag);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Nothing of this screen's own to undo on back: the payment activity pops its stack itself.
     */
    @Override
    public void onBackPressed() {
    }
}
