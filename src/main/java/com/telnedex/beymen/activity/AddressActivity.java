/*
 * Shows the user's saved addresses and picks one to display. A view model is observed for two
 * things: the address list and the result of address operations. onResume asks it to reload the
 * list each time the screen comes back. A boolean intent extra switches the screen into returns
 * mode, which changes the title, hides the new-address button and is passed to every reload and
 * navigation. The address picked in a bottom sheet arrives as an EventBus event, so registration
 * happens in setupActivity and is undone in onDestroy.
 */
package com.telnedex.beymen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.address.SelectedSheetAddress;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog;
import com.telnedex.beymen.viewmodel.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

public class AddressActivity extends BaseActivity {
    /**
     * Serves both as the size of an empty list and as the first list index in the address loop.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.tvEmptyAddress)
    TextView tvEmptyAddress;

    @BindView(R.id.btnNewAddress)
    Button btnNewAddress;

    @BindView(R.id.llAddress)
    LinearLayout llAddress;

    @BindView(R.id.textViewNewAddress)
    TextView textViewNewAddress;

    @BindView(R.id.textViewAddress)
    TextView textViewAddress;

    @BindView(R.id.cardViewNoAddress)
    CardView cardViewNoAddress;

    @BindView(R.id.cardViewSelectAddress)
    CardView cardViewSelectAddress;

    @BindView(R.id.textViewSelect)
    TextView textViewSelect;

    public AddressModel selectedAddress;
    /**
     * Resolved from Koin on the first getValue call; both observers and onResume go through it.
     */
    public final Lazy<AddressViewModel> addressViewModel = KoinJavaComponent.inject(AddressViewModel.class);
    public List<AddressModel> addresses = new ArrayList<>();
    public Boolean isReturned = false;

    public SlideBottomSheetDialog bottomSheetDialog = new SlideBottomSheetDialog();

    /**
     * Index of the default shipping address in addresses, or -1 when the latest list has not
     * produced one.
     */
    public int selectedIndex = -1;


    @Override
    public final void setupActivity(Bundle savedInstanceState) {
        setupViews();
    }

    /** The address sheet's choice comes back as a SelectedSheetAddress event while the screen is up. */
    private void setupViews() {
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery before super.onDestroy runs; the matching registration is in
        // setupViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_address;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both observers take this activity as lifecycle owner. In each, only the success handler
        // acts; the other four handlers return null without changing the screen.
        addressViewModel.getValue().getAddresses().observe(this, result ->
                StatusResult.of(result).when(
                        resultData -> {
                            // A null result goes to the else branch below, which hides the address
                            // texts; an empty list instead shows the empty-state texts.
                            if (resultData.result != null) {
                                addresses = resultData.result;
                                if (addresses.size() == DEFAULT_VALUE) {
                                    cardViewNoAddress.setVisibility(View.VISIBLE);
                                    llAddress.setVisibility(View.GONE);
                                    tvEmptyAddress.setText(getString(R.string.address_activity_empty_desc));
                                    btnNewAddress.setText(getString(R.string.address_activity_empty_button));
                                } else {
                                    cardViewNoAddress.setVisibility(View.VISIBLE);
                                    btnNewAddress.setText(getString(R.string.address_activity_add_new_desc));
                                    llAddress.setVisibility(View.VISIBLE);
                                    // Reset on each non-empty load so an index from an earlier
                                    // list is not reused.
                                    selectedIndex = -1;
                                    // Example: for [default D, other O], D sets selectedIndex to 0
                                    // and its text is shown, then O is skipped because
                                    // selectedIndex is no longer -1. For [other O, default D], O
                                    // has text and ends the loop, so D is never reached.
                                    for (AddressModel address : addresses) {
                                        if (address.isDefaultShippingAddress()) {
                                            selectedIndex = addresses.indexOf(address);
                                            // A default address changes the text only when it sits
                                            // at index 0, and selectedAddress is left as it was in
                                            // this branch; indexOf returns the first element equal
                                            // to it.
                                            if (selectedIndex == DEFAULT_VALUE) {
                                                textViewAddress.setText(address.getAddressDescription() + " - " + address.getDistrictName() + ", " + address.getCityName());
                                            }
                                        } else {
                                            // selectedIndex is -1 until a default address sets
                                            // it, so a non-default entry is used only when no
                                            // default address came before it; the first such
                                            // entry ends the search.
                                            if (selectedIndex == -1) {
                                                // Requires a non-empty description and at least one
                                                // non-null value among district and city.
                                                if (address.getAddressDescription() != null && !address.getAddressDescription().isEmpty() &&
                                                        !((address.getDistrictName() == null) && (address.getCityName() == null))) {
                                                    textViewAddress.setText(address.getAddressDescription() + " - " + address.getDistrictName() + ", " + address.getCityName());
                                                    selectedAddress = address;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else {
                                // With a null result, the new-address link gets a fixed label and
                                // the selected-address texts are hidden.
                                cardViewNoAddress.setVisibility(View.VISIBLE);
                                textViewSelect.setVisibility(View.GONE);
                                textViewAddress.setVisibility(View.GONE);
                                textViewNewAddress.setText("Adres Ekle");
                            }
                            return null;
                        },
                        errorResultData -> {
                            return null;
                        },
                        error -> {
                            return null;
                        },
                        loading -> {
                            return null;
                        },
                        exception -> {
                            return null;
                        }
                )
        );

        addressViewModel.getValue().getOperationResult().observe(this, result ->
                StatusResult.of(result).when(
                        resultData -> {
                            // A String result leads to the post-save navigation; any other
                            // successful result reloads the list in the current mode.
                            if(resultData.result instanceof  String){
                                NavigationHelper.navigateAfterAddressSaved(this, isReturned);
                            }else {
                                addressViewModel.getValue().getAddresses(isReturned);
                            }
                            return null;
                        },
                        errorResultData -> {

                            return null;
                        },
                        error -> {

                            return null;
                        },
                        loading -> {

                            return null;
                        },
                        exception -> {

                            return null;
                        }
                )
        );

        // Read after the observers are set up but before onResume, so the first reload already
        // uses the intent's mode.
        isReturned = this.getIntent().getBooleanExtra("IS_RETURNED", false);
        this.getIntent().getBooleanExtra("IS_RETURNED_NEW_ADDRESS", false);

        if (isReturned) {
            btnNewAddress.setVisibility(View.GONE);
        } else {
            btnNewAddress.setVisibility(View.VISIBLE);
        }

        // Sent once per onCreate rather than on each resume, so coming back to the screen logs no
        // extra page view.
        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/customer/address/list",
                BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BeymenApplication.getPageViewSource()));

        backButton.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(isReturned ? getString(R.string.returned_address_title) : getString(R.string.address_activity_title));

        // the second argument selects which click action is run
        backButton.setOnClickListener(new ResultClickListener(this, 1));
        llAddress.setOnClickListener(new ResultClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and after every return to this screen, so an address added elsewhere
        // shows up when the user comes back. The results arrive through the list observer in
        // onCreate.
        addressViewModel.getValue().getAddresses(isReturned);
    }

    @OnClick(R.id.btnNewAddress)
    public void btnNewAddressOnClick(){
        // Both new-address controls open the same screen and pass on the current mode.
        NavigationHelper.openNewAddress(this, isReturned);
    }

    @OnClick(R.id.textViewNewAddress)
    public void textViewNewAddressOnClick(){
        NavigationHelper.openNewAddress(this, isReturned);
    }

    /**
     * EventBus's default posting thread mode runs this handler on the thread that posts, and the
     * handler touches views, so posts are expected on the main thread.
     */
    @Subscribe()
    public void onSelectedAddressEvent(SelectedSheetAddress selectedSheetAddress) {
        // selectedAddress takes the event's value even when that value is null; the texts change
        // only for a non-null address, so a null event leaves the old text showing.
        selectedAddress = selectedSheetAddress.getSelectedShippingAddress();
        if (selectedAddress != null) {
            textViewSelect.setVisibility(View.VISIBLE);
            textViewAddress.setText(selectedAddress.getAddressDescription() + " - " + selectedAddress.getDistrictName() + ", " + selectedAddress.getCityName());
            textViewAddress.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
