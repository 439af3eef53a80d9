/*
 * Runs the click-and-collect step of checkout inside ActivityPayment: the user picks a city, then
 * a store in that city, can tick car delivery, and chooses a billing address. Three view-model
 * live-data streams fill the screen: cities, stores for a city, and saved addresses. Picking a
 * city requests that city's stores, and when they arrive the store spinner is rebuilt. Each store
 * pick is pushed to the activity as it happens, and validateSelection checks everything in order
 * before writing the store and billing fields into the activity's order info. Every cast to
 * ActivityPayment throws ClassCastException under any other host activity.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import bundles.BundleFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.adapter.DeliveryVehicleSpinnerAdapter;
import com.telnedex.beymen.adapter.OwnAddressSelectAdapter;
import com.telnedex.beymen.address.AddressSheetFragmentForCheckout;
import com.telnedex.beymen.address.BottomSheetTags;
import com.telnedex.beymen.address.SelectedStoreSheetAddressBilling;
import com.telnedex.beymen.events.AddressNeighborhoodCheckEvent;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel;
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel;
import com.telnedex.beymen.utils.Constant;
import com.telnedex.beymen.utils.OnClickInterface;
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog;
import com.telnedex.beymen.viewmodel.StoreAddressViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

/**
 * Implements OnClickInterface so that onItemClicked can receive clicks from an address list by
 * position.
 */
public class StoreAddressFragment extends BaseFragment implements OnClickInterface {

    @BindView(R.id.spCity)
    AppCompatSpinner spCity;
    @BindView(R.id.spStore)
    AppCompatSpinner spStore;
    @BindView(R.id.rlDeliveryVehicle)
    RelativeLayout rlDeliveryVehicle;
    @BindView(R.id.rlDeliveryVehicleBox)
    RelativeLayout rlDeliveryVehicleBox;

    @BindView(R.id.cbDeliveryVehicle)
    CheckBox cbDeliveryVehicle;
    /**
     * Mirrors the car-delivery check box; it is copied onto the selected store only when
     * validateSelection succeeds.
     */
    public boolean deliveryVehicleChecked;
    @BindView(R.id.tvClickCollectInformation)
    AppCompatTextView tvClickCollectInformation;
    @BindView(R.id.cardViewInvoiceInfo)
    CardView cardViewInvoiceInfo;
    @BindView(R.id.tvNewAddressBill)
    TextView tvNewAddressBill;
    @BindView(R.id.llAddressBill)
    LinearLayout llAddressBill;
    @BindView(R.id.tvSelectBill)
    TextView tvSelectBill;
    @BindView(R.id.tvAddressBilling)
    TextView tvAddressBill;
    public DeliveryVehicleSpinnerAdapter deliveryVehicleAdapter;
    /**
     * Koin resolves the view model on the first getValue() call, and the Lazy then returns that
     * same instance for every later use in this class.
     */
    public final Lazy<StoreAddressViewModel> viewModel = KoinJavaComponent.inject(StoreAddressViewModel.class);
    public List<AddressModel> addresses = new ArrayList<>();
    /**
     * Null until the store listener runs; the placeholder store with ID 0 can also land here, and
     * validateSelection rejects it.
     */
    public ClickCollectStoreResponseModel selectedStore;
    public AddressModel billingAddress;
    public OwnAddressSelectAdapter addressAdapter;
    // On the first store selection the position kept by the activity is restored
    public Boolean isFirstStoreSelection = true;
    public List<ClickCollectCityResponseModel> cities = new ArrayList<>();
    /**
     * Stays -1 until the store listener sets it. While it is -1 the check-box listener leaves the
     * store list alone, so it never touches deliveryVehicleAdapter before setupStoreSpinner has
     * built it.
     */
    public int selectedStorePosition = -1;
    public List<ClickCollectStoreResponseModel> stores = new ArrayList<>();
    /**
     * Index into addresses that is passed to the bottom sheet as selectedIndex; it stays -1 while
     * no label match has been found.
     */
    public int selectedAddressIndex = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_select_store_address;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        viewModel.getValue().getCitiesLiveData().observe(getViewLifecycleOwner(), status -> {
            // Loading and errors leave the spinner as it is.
            List<ClickCollectCityResponseModel> clickCollectCityResponseModels = loadedList(status);
            if (clickCollectCityResponseModels == null) return;

            cities = clickCollectCityResponseModels;
            // Placeholder city with id 0 at position 0. The city listener ignores id 0, so
            // choosing it loads no stores, and validateSelection rejects it by its title.
            cities.add(0, new ClickCollectCityResponseModel(0, getString(R.string.general_select_title), false, true));
            // The adapter wraps the same list object as cities, so spinner positions equal indexes
            // into cities, which the city listener relies on.
            ArrayAdapter<ClickCollectCityResponseModel> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, clickCollectCityResponseModels);
            spCity.setAdapter(adapter);
            spCity.setSelection(0);
            spCity.setOnItemSelectedListener(new StoreAddressFragmentClosure2(this));
        });

        viewModel.getValue().getStoresLiveData().observe(getViewLifecycleOwner(), status -> {
            List<ClickCollectStoreResponseModel> clickCollectStoreResponseModels = loadedList(status);
            if (clickCollectStoreResponseModels == null) return;
            this.stores = clickCollectStoreResponseModels;
            // Builds a fresh adapter and listener over the new list each time a city's stores
            // load.
            setupStoreSpinner();
        });

        viewModel.getValue().getAddressesLiveData().observe(getViewLifecycleOwner(), status -> {
            List<AddressModel> addressModels = loadedList(status);
            if (addressModels == null) return;
            addresses.clear();
            addresses = addressModels;

            // The loop has no break, so if several addresses are billing defaults the last one
            // wins; a default replaces whatever billingAddress held at that moment and hides the
            // picker row.
            for (AddressModel addressModel : addresses) {
                if (addressModel.isBillingDefault()) {
                    billingAddress = addressModel;
                    llAddressBill.setVisibility(View.GONE);
                }
            }
        });
        // Starts the city and address loads; their results arrive through the observers registered
        // above.
        viewModel.getValue().getCities();
        isFirstStoreSelection = true;
        viewModel.getValue().getAddresses();
        spCity.setSelection(0);
        // Sets the chosen store's selected flag to the box state and hands the list back to the
        // store adapter, then keeps the state for validateSelection.
        cbDeliveryVehicle.setOnCheckedChangeListener((compoundButton, isCheked) -> {
            if (selectedStorePosition != -1) {
                stores.get(selectedStorePosition).setSelected(isCheked);
                deliveryVehicleAdapter.updateStoreList(stores);
            }
            deliveryVehicleChecked = isCheked;
        });
        // Placeholder store with ID 0 at the head of the initial list; validateSelection treats ID
        // 0 as no store chosen, and the stores observer replaces this list object.
        stores.add(0, new ClickCollectStoreResponseModel(0, "Seçiniz"));
        tvClickCollectInformation.setText(getString(R.string.click_collect_info_text));
        // A billing address passed in the arguments becomes the starting value.
        if (this.getArguments() != null) {
            billingAddress = this.getArguments().getParcelable("billingAddress");
        }
        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/storeaddress",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(),
                "", "", "", "", "",
                BeymenApplication.getPageViewSource()));

        tvNewAddressBill.setOnClickListener(v -> btnAddAddressClicked());

        // Shows the address as "description - district, city", the same format that
        // llAddressBillClicked matches against. Without an address it shows a prompt and posts the
        // check event with a null billing address.
        if (billingAddress != null) {
            tvAddressBill.setTextColor(getResources().getColor(R.color.black));
            tvAddressBill.setText(billingAddress.getAddressDescription() + " - " + billingAddress.getDistrictName() + ", " + billingAddress.getCityName());
            tvSelectBill.setVisibility(View.VISIBLE);
        } else {
            tvAddressBill.setTextColor(getResources().getColor(R.color.hint_gray));
            tvAddressBill.setText("Lütfen Fatura Adresini Seçiniz");
            tvSelectBill.setVisibility(View.GONE);
            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(null, billingAddress, false, true));
        }
    }

    /**
     * Each pick clears every selected flag, finds the chosen store by name, records it and its
     * index, and hands it to ActivityPayment.
     */
    public final void setupStoreSpinner() {
        deliveryVehicleAdapter = new DeliveryVehicleSpinnerAdapter(getActivity(), stores);
        spStore.setAdapter(deliveryVehicleAdapter);
        spStore.setSelection(0);
        spStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long l) {
                for (int i = 0; i < stores.size(); i++) {
                    stores.get(i).setSelected(false);
                }
                for (int i = 0; i < stores.size(); i++) {
                    // On the first callback the spinner's position is ignored and the index from
                    // getSequence() is used, so that index must be valid in stores. Example: with
                    // sequence 2 and stores [Seçiniz, A, B], B is chosen at index 2, the spinner
                    // moves to 2 and the flag clears, so later callbacks take the else branch.
                    if (isFirstStoreSelection) {
                        if (stores.get(((ActivityPayment) requireActivity()).getSequence()).getName().equals(stores.get(i).getName())) {
                            selectedStore = stores.get(i);
                            selectedStorePosition = ((ActivityPayment) requireActivity()).getSequence();
                            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(null, billingAddress, false, true));
                            spStore.setSelection(((ActivityPayment) requireActivity()).getSequence());
                            isFirstStoreSelection = false;
                        }
                    } else {
                        // Matching is by name, so if two stores share a name the last one becomes
                        // selectedStore, while selectedStorePosition keeps the clicked index.
                        if (stores.get(position).getName().equals(stores.get(i).getName())) {
                            selectedStore = stores.get(i);
                            selectedStorePosition = position;
                            ((ActivityPayment) getActivity()).setSequence(position);
                            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(null, billingAddress, false, true));
                        }
                    }
                }
                // After every pick the adapter gets the updated flags and the activity gets the
                // latest store.
                deliveryVehicleAdapter.updateStoreList(stores);
                ((ActivityPayment) getActivity()).setClickCollectStore(selectedStore);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the label logic from onViewCreated, so the billing label is rebuilt each time
        // the fragment resumes.
        if (billingAddress != null) {
            tvAddressBill.setTextColor(getResources().getColor(R.color.black));
            tvAddressBill.setText(billingAddress.getAddressDescription() + " - " + billingAddress.getDistrictName() + ", " + billingAddress.getCityName());
            tvSelectBill.setVisibility(View.VISIBLE);
        } else {
            tvAddressBill.setTextColor(getResources().getColor(R.color.hint_gray));
            tvAddressBill.setText("Lütfen Fatura Adresini Seçiniz");
            tvSelectBill.setVisibility(View.GONE);
            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(null, billingAddress, false, true));
        }

    }

    @Override
    public void onItemClicked(View view, int position) {
        // position indexes addresses, so that list must already hold the clicked item; the address
        // goes to the edit screen under the key "address".
        Bundle data = BundleFactory.create("SELECTEDEDIT", "USEEDIT");
        data.putParcelable("address", addresses.get(position));
        ((ActivityPayment) requireActivity()).openAddAddress(new FragmentAddAddress(), data);
    }

    @Override
    public void onPause() {
        // Resets the activity's saved store index to 0 on every pause, so a later first-selection
        // restore uses 0 unless setSequence runs in between.
        super.onPause();
        ((ActivityPayment) requireActivity()).setSequence(0);
    }

    @OnClick(R.id.tvNewAddressBill)
    public void btnAddAddressClicked() {
        // Opens FragmentAddAddress through the activity's addFragment, with a title flag and a
        // first-address flag in its arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("setTitle", true);
        bundle.putBoolean("isFirstAddAddress", true);
        FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
        fragmentAddAddress.setArguments(bundle);
        ((ActivityPayment) getActivity()).addFragment(fragmentAddAddress, "FragmentAddAddress");
    }

    /**
     * Checks the city, store, billing address and billing neighborhood in that order, shows a
     * toast for the first problem and returns false. A non-null argument replaces billingAddress
     * first, while a null one keeps it. Only on success does it write to ActivityPayment and save
     * the address.
     */
    public final boolean validateSelection(AddressModel addressModel) {
        if (addressModel != null) {
            billingAddress = addressModel;
        }
        if (spCity.getSelectedItem() == null || Objects.equals(((ClickCollectCityResponseModel) spCity.getSelectedItem()).getName(), getString(R.string.general_select_title))) {
            Toast.makeText(getActivity(), getString(R.string.please_select_city), Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedStore == null || selectedStore.getID() == 0) {
            Toast.makeText(getActivity(), getString(R.string.please_select_store), Toast.LENGTH_SHORT).show();
            return false;
        } else if (billingAddress == null) {
            Toast.makeText(getActivity(), getString(R.string.please_select_billing_address), Toast.LENGTH_SHORT).show();
            return false;
        } else if (billingAddress.getNeighborhoodID() == null) {
            Toast.makeText(getActivity(), getString(R.string.please_edit_billing_address), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            ((ActivityPayment) getActivity()).setPaymentToken(Constant.cardMask);
            selectedStore.setIsCarDeliveryEnabled(deliveryVehicleChecked);
            ((ActivityPayment) getActivity()).setClickCollectStore(selectedStore);
            ((ActivityPayment) getActivity()).getOrderInfo().setUseShippingInfoAsBillingInfo(false);
            ((ActivityPayment) getActivity()).getOrderInfo().setBillingAddressID(Integer.parseInt(billingAddress.getID()));
            ((ActivityPayment) getActivity()).getOrderInfo().setBillingNeighborhood(billingAddress.getNeighborhoodName());
            ((ActivityPayment) getActivity()).getOrderInfo().setBillingNeighborhoodID(billingAddress.getNeighborhoodID());
            // Saved under the key selectedBillingAddress only after the order info has been
            // filled.
            BeymenApplication.getClientPreferences().putObject("selectedBillingAddress", billingAddress);
            return true;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.llAddressBill)
    public void llAddressBillClicked() {

        // Looks for the address whose "description - district, city" label equals the text shown
        // now; with no match selectedAddressIndex keeps its previous value.
        if (!tvAddressBill.getText().equals("Lütfen Gönderim Adresini Seçiniz")) {
            for (int i = 0; i < addresses.size(); i++) {
                if (tvAddressBill.getText().equals(addresses.get(i).getAddressDescription() + " - " + addresses.get(i).getDistrictName() + ", " + addresses.get(i).getCityName())) {
                    selectedAddressIndex = i;
                    break;
                }
            }
        }
        Bundle data = new Bundle();
        data.putBoolean("isDraggable", false);
        data.putInt("selectedIndex", selectedAddressIndex);
        // The same bundle configures both the dialog and its content fragment, which is shown
        // under the store-billing sheet tag.
        SlideBottomSheetDialog dialog = new SlideBottomSheetDialog();
        AddressSheetFragmentForCheckout sheetFragment = new AddressSheetFragmentForCheckout();
        dialog.contentFragment = sheetFragment;
        dialog.setArguments(data);
        sheetFragment.setArguments(data);
        dialog.show(requireActivity().getSupportFragmentManager(), BottomSheetTags.SELECT_BILLING_ADDRESS_FOR_STORE.getTag());
    }

    /**
     * With sticky = true, EventBus also delivers the last SelectedStoreSheetAddressBilling posted
     * before this subscriber registered. A null address clears billingAddress but leaves the label
     * as it was.
     */
    @Subscribe(sticky = true)
    public void onSelectedBillingAddressEvent(SelectedStoreSheetAddressBilling event) {
        this.billingAddress = event.getSelectedStoreBillingAddress();
        if (billingAddress != null) {
            tvAddressBill.setTextColor(getResources().getColor(R.color.black));
            tvAddressBill.setText(billingAddress.getAddressDescription() + " - " + billingAddress.getDistrictName() + ", " + billingAddress.getCityName());
            tvSelectBill.setVisibility(View.VISIBLE);
        }

        if (billingAddress != null) {
            EventBus.getDefault().post(new AddressNeighborhoodCheckEvent(null, billingAddress, false, true));
        }
    }
}
