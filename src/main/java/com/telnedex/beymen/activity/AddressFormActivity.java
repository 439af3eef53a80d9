/*
 * Drives a form for creating or editing an address: fields are prefilled from an address passed in
 * the "address" intent extra or from the signed-in user, checked by validateForm, and gathered
 * into one AddressModel that saveAddress hands to AddressFormViewModel with the returned-flow
 * flag. City, district and neighborhood are picked as a chain: selectCity asks the view model for
 * districts, selectDistrict asks for neighborhoods, and selectNeighborhood ends it, each writing
 * both the button text and the shared addressModel. Observers registered in onCreate receive the
 * view model's lists and results. The location button reverse-geocodes lastLocation in
 * fillAddresFromLocation, which resets the chain and keeps area names as pending values that
 * restoreCitySelection matches against the loaded city list. A Google API client is built once,
 * then connected in onStart and disconnected in onStop.
 */
package com.telnedex.beymen.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.contactlesspaymentapp.view.DialogCancelListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.CityModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.utils.MaskManager;
import com.telnedex.beymen.utils.Utils;
import com.telnedex.beymen.viewmodel.AddressFormViewModel;
import com.mobsandgeeks.saripaar.Validator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AddressFormActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_address_form;
    }

    /**
     * Used wherever the first element or first character position is meant, for example the first
     * geocoder result or the start offset passed to maskCharacters for phone numbers.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * Resolved lazily through Koin, so the view model is only created on the first getValue()
     * call; every access in this class goes through getValue().
     */
    public final Lazy<AddressFormViewModel> viewModel = KoinJavaComponent.inject(AddressFormViewModel.class);

    /**
     * Null means a new address is being created; when set, the form is in edit mode and
     * saveAddress copies its token, ID and stored values into addressModel.
     */
    public AddressModel editedAddress = null;
    /**
     * A single model filled piece by piece: the select methods write location fields as the user
     * picks them, and saveAddress writes the rest just before sending it.
     */
    public final AddressModel addressModel = new AddressModel();
    /**
     * Read from the "IS_RETURNED" extra in onCreate; it hides deletion and is passed to
     * addressInsertUpdate.
     */
    public Boolean isReturned = false;
    /**
     * Drives both validateForm and saveAddress: true checks and sends tax office and tax number,
     * false checks the optional citizen ID and clears the tax fields.
     */
    public boolean isCorporate = false;

    public GoogleApiClient googleApiClient;
    public Location lastLocation;

    /**
     * Selected IDs start as empty strings rather than null, so the isEmpty and equals checks in
     * restoreCitySelection and the select methods can run before any pick.
     */
    public String cityId = "";
    public String districtId = "";
    public String neighborhoodId = "";

    /**
     * Names from reverse geocoding waiting to be matched against lists that may not have loaded
     * yet; restoreCitySelection clears pendingCityName once a city matches.
     */
    public String pendingCityName = "";
    public String pendingDistrictName = "";
    public String pendingNeighborhoodName = "";

    /**
     * Stays null until the city list arrives, which is how setupActivity and
     * fillAddresFromLocation decide between restoring a selection now and asking the view model to
     * load.
     */
    public List<CityModel> cityList;
    public List<CityModel> districtList;
    public List<CityModel> neighborhoodList;

    public PopupMenu cityMenu;
    public PopupMenu neighborhoodMenu;

    @BindView(R.id.addressName) EditText addressName;
    @BindView(R.id.addressEmail) EditText addressEmail;
    @BindView(R.id.addressPhone) EditText addressPhone;
    @BindView(R.id.addressAddress) EditText addressAddress;
    @BindView(R.id.addressDescription) EditText addressDescription;
    @BindView(R.id.addressTaxNumber) EditText addressTaxNo;
    @BindView(R.id.addressTaxOffice) EditText addressTaxOffice;
    @BindView(R.id.addressCitizenID) EditText addressCitizenID;

    @BindView(R.id.addressNameLayout) TextInputLayout addressNameLayout;
    @BindView(R.id.addressEmailLayout) TextInputLayout addressEmailLayout;
    @BindView(R.id.addressPhoneLayout) TextInputLayout addressPhoneLayout;
    @BindView(R.id.addressAddressLayout) TextInputLayout addressAddressLayout;
    @BindView(R.id.addressDescriptionLayout) TextInputLayout addressDescriptionLayout;
    @BindView(R.id.addressCitizenIDLayout) TextInputLayout addressCitizenIDLayout;
    @BindView(R.id.addressTaxNumberLayout) TextInputLayout addressTaxNumberLayout;
    @BindView(R.id.addressTaxOfficeLayout) TextInputLayout addressTaxOfficeLayout;

    @BindView(R.id.tvInformationTitle) TextView tvInformationTitle;

    @BindView(R.id.submitAddAddress) Button submitAddAddress;
    @BindView(R.id.submitDeleteAddress) Button submitDeleteAddress;

    @BindView(R.id.rdCorporate) RadioButton rdCorporate;
    @BindView(R.id.rdIndividual) RadioButton rdIndividual;

    @BindView(R.id.taxLayout) LinearLayout taxLayout;
    @BindView(R.id.tcknLayout) LinearLayout tcknLayout;

    @BindView(R.id.textViewInvoiceInfo) TextView textViewInvoiceInfo;
    @BindView(R.id.textViewInvoiceType) TextView textViewInvoiceType;

    @BindView(R.id.citySelectorButton) Button citySelectorButton;
    @BindView(R.id.districtSelectorButton) Button districtSelectorButton;
    @BindView(R.id.neighborhoodSelectorButton) Button neighborhoodSelectorButton;
    @BindView(R.id.ivLocation) ImageView ivLocation;
    @BindView(R.id.voiceOption) RadioGroup voiceOption;

    /**
     * Edit mode is chosen by the presence of the "address" extra, and a present but null parcel
     * leaves the screen with neither the edit nor the new-address texts set by this method.
     */
    @Override
    public final void setupActivity(Bundle savedInstanceState) {
        initToolbar();
        boolean containsEditedAddress = this.getIntent().hasExtra("address");
        if (containsEditedAddress) {
            editedAddress = getIntent().getParcelableExtra("address");
            if (editedAddress != null) {
                titleText.setText(getString(R.string.address_edit));
                addressDescription.setText(editedAddress.getAddressDescription());
                addressName.setText(editedAddress.getName());
                addressAddress.setText(editedAddress.getAddressText());
                // Phone is masked with positions 0 and 5 while tax number and citizen ID use 2 and
                // 6; saveAddress later treats a '*' in these fields as the untouched prefilled
                // value.
                addressPhone.setText(MaskManager.INSTANCE.maskCharacters(ZERO_INDEX, 5, editedAddress.getPhone() != null ? editedAddress.getPhone() : ""));
                addressTaxNo.setText(MaskManager.INSTANCE.maskCharacters(2, 6, editedAddress.getTaxNo() != null ? editedAddress.getTaxNo() : ""));
                addressCitizenID.setText(MaskManager.INSTANCE.maskCharacters(2, 6, editedAddress.getCitizenID() != null ? editedAddress.getCitizenID() : ""));
                addressTaxOffice.setText(editedAddress.getTaxOffice() != null ? editedAddress.getTaxOffice() : "");
                addressEmail.setText(editedAddress.getEmail() != null ? editedAddress.getEmail() : "");

                submitDeleteAddress.setVisibility(View.VISIBLE);

                submitAddAddress.setText(getString(R.string.address_save));
            }
        } else {
            titleText.setText(getString(R.string.add_new_address_title));
            submitAddAddress.setText(getString(R.string.address_save));
            submitDeleteAddress.setVisibility(View.GONE);
        }

        // fillUserInfo(false) reads the stored user without its own null check, so it is only
        // called when a user exists; for an edited address it rewrites name, email and phone set
        // above.
        if (BeymenApplication.getClientPreferences().getUser() != null && editedAddress == null) {
            fillUserInfo(false);
        } else if (editedAddress != null && editedAddress.getName() != null) {
            fillUserInfo(true);
        }

        // An edited address opens in corporate mode only when its tax office is non-null and
        // non-empty; every other case, including new addresses, starts in individual mode.
        if (editedAddress != null && editedAddress.getTaxOffice() != null && !editedAddress.getTaxOffice().isEmpty()) {
            setCorporateMode();
        } else {
            setIndividualMode();
        }

        // The client is built only once per activity instance, so repeated calls do not register
        // the connection callbacks again.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
        googleApiClient.connect();

        // Stored IDs are copied first so restoreCitySelection can find the saved city by ID; the
        // neighborhood ID is turned into a string to match the string fields.
        if (editedAddress != null) {
            cityId = editedAddress.getCityID();
            districtId = editedAddress.getDistrictID();
            neighborhoodId = String.valueOf(editedAddress.getNeighborhoodID());
        }
        // If cities are already loaded the saved city is selected at once; otherwise a load is
        // requested and the result arrives through the city list observer registered in onCreate.
        if (cityList != null) {
            restoreCitySelection();
        } else {
            viewModel.getValue().loadCityList();
        }

        // Each masked field gets its own listener with a distinct index: 0 for phone, 1 for tax
        // number, 2 for citizen ID.
        addressPhone.setOnTouchListener(new FragmentClickListener(this, 0));
        addressTaxNo.setOnTouchListener(new FragmentClickListener(this, 1));
        addressCitizenID.setOnTouchListener(new FragmentClickListener(this, 2));
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(view -> AddressFormActivity.this.onBackPressed());
    }

    @Override
    public final void onConnected(Bundle connectionHint) {

    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public final void onConnectionSuspended(int cause) {

    }

    /**
     * Runs the screen-mode switches from intent extras, hooks up the view model observers and
     * phone watchers, and sends the "/addressform" page view event.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReturned = getIntent().getBooleanExtra("IS_RETURNED", false);
        if(isReturned) {
            // For a returned flow, deleting is hidden after setupActivity has possibly shown the
            // delete button.
            submitDeleteAddress.setVisibility(View.GONE);
        }

        boolean isReborn = getIntent().getBooleanExtra("isReborn", false);
        boolean isRebornForAddNewAddress = getIntent().getBooleanExtra("isRebornForAddNewAddress", false);
        // A reborn flow hides the invoice type choice and its labels; the topMargin value goes
        // straight into layout params, so it is in pixels, not dp.
        if(isReborn) {
            rdCorporate.setVisibility(View.GONE);
            rdIndividual.setVisibility(View.GONE);
            textViewInvoiceInfo.setVisibility(View.GONE);
            textViewInvoiceType.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvInformationTitle.getLayoutParams();
            marginLayoutParams.topMargin = 8;
        }
        // Only changes button and title texts; validation and saving run the same as in the normal
        // flow.
        if(isRebornForAddNewAddress) {
            submitAddAddress.setText(R.string.add_new_address_and_continue);
            titleText.setText(R.string.beymen_pre_owned__title);
        }

        // Signed-in users never see the email field, yet validateForm still requires it to be
        // non-empty, so the value put there by fillUserInfo is what lets the form pass.
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            addressEmailLayout.setVisibility(View.GONE);
        }

        // Each LiveData gets its own observer, told apart by index: 0 cities, 1 districts, 2
        // neighborhoods, 3 delete result, 4 insert/update result.
        viewModel.getValue().getDeleteResult().observe(this, new AddressFormObserver(this, 3));
        viewModel.getValue().getInsertUpdateResult().observe(this, new AddressFormObserver(this, 4));
        viewModel.getValue().getCityList().observe(this, new AddressFormObserver(this, 0));
        viewModel.getValue().getDistrictList().observe(this, new AddressFormObserver(this, 1));
        viewModel.getValue().getNeighborhoodList().observe(this, new AddressFormObserver(this, 2));

        Validator validator = new Validator(this);
        validator.setValidationListener(new AddressFormActivityClosure5(this));

        if (BeymenApplication.getClientPreferences().getUser() != null && editedAddress == null) {
            fillUserInfo(false);
        } else if (editedAddress != null && editedAddress.getName() != null) {
            fillUserInfo(true);
        }

        // Watchers run in the order added, so the Turkish-region formatter changes the text before
        // the second watcher sees it.
        addressPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher("TR"));
        addressPhone.addTextChangedListener(new AddressFormActivityClosure(this));

        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/addressform", BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(), "", "", "",
                "", "", BeymenApplication.getPageViewSource()));
    }

    /**
     * Paired with onStop so the location client is only connected while the activity is visible.
     */
    @Override
    public final void onStart() {
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    public final void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Runs every field check instead of stopping at the first failure, so all invalid fields show
     * their errors at once; the result is true only if no blocking check failed.
     */
    public final boolean validateForm() {
        boolean isValide = true;
        // Spaces are removed before counting, so a name needs at least 5 non-space characters: "Al
        // Li" gives "AlLi", length 4, and is rejected.
        if (addressName.getText() == null || addressName.getText().toString().trim().isEmpty() || addressName.getText().toString().replace(" ", "").length() < 5) {
            isValide = false;
            addressNameLayout.setErrorEnabled(true);
            addressNameLayout.setError(getString(R.string.requiredAddressName));
        } else {
            addressNameLayout.setErrorEnabled(false);
        }
        if (addressEmail.getText() == null || addressEmail.getText().toString().isEmpty()) {
            isValide = false;
            addressEmailLayout.setErrorEnabled(true);
            addressEmailLayout.setError(getString(R.string.requiredAddEmailDescription));
        } else {
            addressEmailLayout.setErrorEnabled(false);
        }
        // After removing spaces the phone must be exactly 10 characters and start with '5', or
        // with '*' for a masked prefilled number: "532 123 45 67" gives "5321234567" and passes.
        // The isEmpty part can never fail on its own once length is 10.
        if (addressPhone.getText() == null || addressPhone.getText().toString().replace(" ", "").length() != 10 || addressPhone.getText().toString().replace(" ", "").isEmpty()
                || !String.valueOf(addressPhone.getText().charAt(0)).equals("5") && !String.valueOf(addressPhone.getText().charAt(0)).equals("*")) {
            isValide = false;
            addressPhoneLayout.setErrorEnabled(true);
            addressPhoneLayout.setError(getString(R.string.requiredAddPhoneDescription));
        } else {
            addressPhoneLayout.setErrorEnabled(false);
        }
        // The address error is shown but does not block saving
        if (addressAddress.getText() == null || addressAddress.getText().toString().isEmpty() || addressAddress.getText().toString().replace(" ", "").length() < 10) {
            addressAddressLayout.setErrorEnabled(true);
            addressAddressLayout.setError(getString(R.string.requiredAddress));
        } else {
            addressAddressLayout.setErrorEnabled(false);
        }
        if (addressDescription.getText() == null || addressDescription.getText().toString().trim().isEmpty()) {
            isValide = false;
            addressDescriptionLayout.setErrorEnabled(true);
            addressDescriptionLayout.setError(getString(R.string.requiredAddressDescription));
        } else {
            addressDescriptionLayout.setErrorEnabled(false);
        }
        // Corporate needs a non-empty tax office and a tax number of at least 10 characters
        // counted as typed, spaces included; individual allows an empty citizen ID, but a filled
        // one must be exactly 11 characters.
        if (isCorporate) {
            if (addressTaxOffice.getText().toString().isEmpty()) {
                isValide = false;
                addressTaxOfficeLayout.setErrorEnabled(true);
                addressTaxOfficeLayout.setError(getString(R.string.requiredAddressTaxName));
            } else {
                addressTaxOfficeLayout.setErrorEnabled(false);
            }
            if (addressTaxNo.getText().length() < 10) {
                isValide = false;
                addressTaxNumberLayout.setErrorEnabled(true);
                addressTaxNumberLayout.setError(getString(R.string.requiredAddressTaxNo));
            } else {
                addressTaxNumberLayout.setErrorEnabled(false);
            }
        } else {
            if (!addressCitizenID.getText().toString().isEmpty()) {
                if (addressCitizenID.getText().length() != 11) {
                    isValide = false;
                    addressCitizenIDLayout.setErrorEnabled(true);
                    addressCitizenIDLayout.setError(getString(R.string.requiredAddressCitizenID));
                } else {
                    addressCitizenIDLayout.setErrorEnabled(false);
                }
            } else {
                addressCitizenIDLayout.setErrorEnabled(false);
            }
        }
        // City, district and neighborhood are checked as an else-if chain, so only the first
        // missing level shows a message, even if later levels are also empty.
        if (citySelectorButton.getText().toString() == null || citySelectorButton.getText().toString().isEmpty()) {
            showMessage(getString(R.string.address_city_validate));
            isValide = false;
        } else if (districtSelectorButton.getText().toString() == null || districtSelectorButton.getText().toString().isEmpty()) {
            showMessage(getString(R.string.address_district_validate));
            isValide = false;
        } else if (neighborhoodSelectorButton.getText().toString() == null || neighborhoodSelectorButton.getText().toString().isEmpty()) {
            showMessage(getString(R.string.address_neighborhood_validate));
            isValide = false;
        }
        return isValide;
    }

    /**
     * ButterKnife sends clicks from all five bound views here, and the view ID picks the action.
     */
    @OnClick({R.id.ivLocation, R.id.rdCorporate, R.id.rdIndividual, R.id.submitAddAddress, R.id.submitDeleteAddress})
    public void registerButtonOnClick(View v) {
        switch (v.getId()) {
            case R.id.rdIndividual:
                setIndividualMode();
                break;
            case R.id.rdCorporate:
                setCorporateMode();
                break;
            case R.id.submitAddAddress:
                // Saving only happens after the full form validates; errors are shown by
                // validateForm itself.
                if (validateForm()) {
                    saveAddress();
                }
                break;
            case R.id.ivLocation:
                // Without location permission the tap does nothing. With it, a 10-second delayed
                // task is posted on the current thread's handler and the lookup runs on a new
                // background thread that receives the started HandlerThread.
                if (checkLocationPermission()) {
                    HandlerThread thread = new HandlerThread("HandlerThread");
                    thread.start();
                    Handler progressHandler = new Handler();
                    progressHandler.postDelayed(new AddressFormActivityClosure2(this), 10000L);
                    new Thread(new AddressFormActivityClosure3(this, thread)).start();
                }
                break;
            case R.id.submitDeleteAddress:
                // Deletion needs confirmation: the delete path goes through the dialog listener
                // with index 0, and the cancel listener gets index 3.
                Utils.showConfirmDialog(this, getString(R.string.general_warning_title), getString(R.string.address_delete_message), new AddressFormDialogListener(this, 0), new DialogCancelListener(3), getString(R.string.general_delete_title), getString(R.string.general_cancel_title));
                break;
            default:
                break;
        }
    }

    /**
     * Static and handed the activity so it can be called from outside an instance, such as the
     * background task from the location button. Nothing happens when no location has been stored.
     */
    public static void fillAddresFromLocation(AddressFormActivity activity) {
        if (activity.lastLocation != null) {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            LatLng latLng = new LatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
            List<Address> addresses = null;
            try {
                // Asks for at most one result; an IOException is only printed and leaves the list
                // null, which ends in the "location not taken" message below.
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && !addresses.isEmpty()) {
                String myAddress = "";
                // Built as street, then "No : " plus building number, then postal code, with
                // single spaces between parts and only the ends trimmed. For "Main St", "12",
                // "34000" it gives "Main St No : 12 34000"; a missing part is an empty string.
                myAddress += addresses.get(ZERO_INDEX).getThoroughfare() == null ? "" : addresses.get(ZERO_INDEX).getThoroughfare();
                myAddress += " ";
                myAddress += addresses.get(ZERO_INDEX).getSubThoroughfare() == null ? "" : "No : "+ addresses.get(ZERO_INDEX).getSubThoroughfare();
                myAddress += " ";
                myAddress += addresses.get(ZERO_INDEX).getPostalCode() == null ? "" : addresses.get(ZERO_INDEX).getPostalCode();
                activity.showMessage(myAddress.trim());
                activity.addressAddress.setText(myAddress.trim());

                //Varsa eski hafızalar temizleniyor
                activity.cityId = "";
                activity.districtId = "";
                activity.neighborhoodId = "";
                activity.pendingCityName = "";
                activity.pendingDistrictName = "";
                activity.pendingNeighborhoodName = "";
                activity.citySelectorButton.setText("");
                activity.addressModel.setCityID("");
                activity.addressModel.setCityName("");
                activity.districtSelectorButton.setText("");
                activity.addressModel.setDistrictID("");
                activity.addressModel.setDistrictName("");
                activity.neighborhoodSelectorButton.setText("");
                activity.addressModel.setNeighborhoodID(0);
                activity.addressModel.setNeighborhoodName("");

                // Administrative areas map to city, district and neighborhood names that wait as
                // pending values, because each level's list only loads after the level above is
                // selected.
                activity.pendingCityName = addresses.get(ZERO_INDEX).getAdminArea();
                activity.pendingDistrictName = addresses.get(ZERO_INDEX).getSubAdminArea();
                activity.pendingNeighborhoodName = addresses.get(ZERO_INDEX).getSubLocality();
                // Cities already loaded are matched at once; otherwise the load result reaches the
                // city observer, which can then use the pending city name.
                if (activity.cityList != null) {
                    activity.restoreCitySelection();
                } else {
                    activity.viewModel.getValue().loadCityList();
                }
            } else {
                activity.showMessage(activity.getString(R.string.address_location_does_not_take));
            }
        }
    }

    /**
     * A pending city name from geocoding wins over a stored cityId. Only when there is no pending
     * name is the saved ID looked up, and with no match on either path nothing is selected.
     * cityList must be non-null; both callers check this first.
     */
    public final void restoreCitySelection() {
        // Evaluated before the loop, although that loop may change cityId, so the ID restore
        // decision uses the state on entry.
        boolean restoreCityId = !cityId.isEmpty();
        if (pendingCityName != null && !pendingCityName.equals("")) {
            for (int i = ZERO_INDEX; i < cityList.size(); i++) {
                CityModel city = cityList.get(i);
                // Compare with dotted and dotless i treated alike
                if (pendingCityName.replace("i", "ı").equals(city.getText().replace("i", "ı"))) {
                    cityId = city.getValue();
                    // Clearing the pending name before selecting means a later restore falls back
                    // to the ID instead of matching the geocoded name again.
                    pendingCityName = "";
                    selectCity(city);
                    break;
                }
            }
        } else if (restoreCityId) {
            for (int i = ZERO_INDEX; i < cityList.size(); i++) {
                CityModel city = cityList.get(i);
                if (cityId.equals(city.getValue())) {
                    selectCity(city);
                    break;
                }
            }
        }
    }

    /**
     * Writes the city to the button, the field and addressModel, then starts the district load; an
     * empty value leaves the district list unrequested.
     */
    public final void selectCity(CityModel city) {
        cityId = city.getValue();
        citySelectorButton.setText(city.getText());
        addressModel.setCityID(city.getValue());
        addressModel.setCityName(city.getText());
        if (!cityId.equals("")) {
            viewModel.getValue().loadDistrictList(cityId);
        }
    }

    /**
     * Shows the tax fields, hides the citizen ID field and keeps both radio buttons in step with
     * isCorporate, since setupActivity calls this directly as well as the click handler.
     */
    public final void setCorporateMode() {
        taxLayout.setVisibility(View.VISIBLE);
        tcknLayout.setVisibility(View.GONE);
        isCorporate = true;
        rdIndividual.setChecked(!isCorporate);
        rdCorporate.setChecked(isCorporate);

        tvInformationTitle.setText(R.string.address_tab_title1_firm);
        addressNameLayout.setHint(R.string.address_firm_name);
    }

    /**
     * Reverse of setCorporateMode; values already typed in the hidden tax fields stay in their
     * views but saveAddress sends them as null in this mode.
     */
    public final void setIndividualMode() {
        taxLayout.setVisibility(View.GONE);
        tcknLayout.setVisibility(View.VISIBLE);
        isCorporate = false;
        rdIndividual.setChecked(!isCorporate);
        rdCorporate.setChecked(isCorporate);

        tvInformationTitle.setText(R.string.address_tab_title1);
        addressNameLayout.setHint(R.string.address_name_surname);
    }

    /**
     * With false it fills from the stored user and needs that user to be non-null; with true it
     * fills from editedAddress, which must then be non-null. Each field is set only when its
     * source value is non-null.
     */
    public final void fillUserInfo(boolean isEditedAddress) {
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            addressEmailLayout.setVisibility(View.GONE);
        }
        if (!isEditedAddress) {
            if (BeymenApplication.getClientPreferences().getUser().getFirstName() != null && BeymenApplication.getClientPreferences().getUser().getLastName() != null) {
                addressName.setText(BeymenApplication.getClientPreferences().getUser().getFirstName() + " " + BeymenApplication.getClientPreferences().getUser().getLastName());
            }
            if (BeymenApplication.getClientPreferences().getUser().getEmail() != null) {
                addressEmail.setText(BeymenApplication.getClientPreferences().getUser().getEmail());
            }
            if (BeymenApplication.getClientPreferences().getUser().getCellPhones() != null) {
                // The stored phone is masked with positions 0 and 5, then formatted for the "TR"
                // region so it matches what the formatting watcher produces while typing.
                String userPhone = MaskManager.INSTANCE.maskCharacters(ZERO_INDEX, 5, BeymenApplication.getClientPreferences().getUser().getCellPhones());
                addressPhone.setText(PhoneNumberUtils.formatNumber(userPhone, "TR"));
            }
        } else {
            if (editedAddress.getName() != null) {
                addressName.setText(editedAddress.getName());
            }
            if (editedAddress.getEmail() != null) {
                addressEmail.setText(editedAddress.getEmail());
            }
            if (editedAddress.getPhone() != null) {
                String userPhone = MaskManager.INSTANCE.maskCharacters(ZERO_INDEX, 5, editedAddress.getPhone());
                addressPhone.setText(PhoneNumberUtils.formatNumber(userPhone, "TR"));
            }
        }
    }

    /**
     * Same chain step as selectCity: the district is stored, then neighborhoods for it are
     * requested, unless the ID is empty.
     */
    public final void selectDistrict(CityModel district) {
        districtId = district.getValue();
        districtSelectorButton.setText(district.getText());
        addressModel.setDistrictName(district.getText());
        addressModel.setDistrictID(String.valueOf(district.getValue()));
        if (!districtId.equals("")) {
            viewModel.getValue().loadNeighborhoodList(districtId);
        }
    }

    /**
     * The value must be a decimal integer string, since Integer.valueOf throws
     * NumberFormatException otherwise; the model keeps the neighborhood ID as a number while the
     * field keeps the string.
     */
    public final void selectNeighborhood(CityModel neighborhood) {
        neighborhoodId = neighborhood.getValue();
        neighborhoodSelectorButton.setText(neighborhood.getText());
        Integer neighborhoodNumber = Integer.valueOf(neighborhood.getValue());
        addressModel.setNeighborhoodID(neighborhoodNumber);
        addressModel.setNeighborhoodName(neighborhood.getText());
    }

    /**
     * Copies token and ID only when an edited address has a token, so an edit without one is sent
     * like a new address. Then it fills the remaining fields from the form and calls
     * addressInsertUpdate.
     */
    public final void saveAddress() {
        if (editedAddress != null && editedAddress.getToken() != null) {
            addressModel.setToken(editedAddress.getToken());
            addressModel.setID(editedAddress.getID());
        }
        addressModel.setAddressDescription(Utils.cleanText(addressDescription.getText().toString()));
        addressModel.setName(Utils.cleanText(addressName.getText().toString()));
        // A masked phone on a new address keeps the user's stored number
        if (addressPhone.getText().toString().contains("*") && editedAddress == null) {
            addressModel.setPhone(BeymenApplication.getClientPreferences().getUser().getCellPhones());
        } else {
            // For an edited address a '*' in the field means the masked value was left unchanged,
            // so the stored phone, with spaces removed and masked again with positions 0 and 5, is
            // sent instead. Otherwise the typed phone is sent with spaces removed.
            addressModel.setPhone(addressPhone.getText().toString().trim().contains("*") ?
                    MaskManager.INSTANCE.maskCharacters(ZERO_INDEX, 5, editedAddress.getPhone() != null ? editedAddress.getPhone().replaceAll(" ", "") : "") : addressPhone.getText().toString().replaceAll(" ", ""));
        }
        if (editedAddress != null) {
            // The stored IV values are only carried over when editing; a new address never sets
            // them here.
            addressModel.setPhoneIv(editedAddress.getPhoneIv() != null ? editedAddress.getPhoneIv() : "");
        }
        addressModel.setEmail(addressEmail.getText().toString());
        addressModel.setAddressText(addressAddress.getText().toString());
        // Only one identity kind is sent: corporate sends tax office and tax number and nulls the
        // citizen ID, individual nulls both tax fields. A '*' again means the stored value is
        // masked and reused.
        if (isCorporate) {
            addressModel.setTaxOffice(addressTaxOffice.getText().toString());
            addressModel.setTaxNo(addressTaxNo.getText().toString().trim().contains("*") ? MaskManager.INSTANCE.maskCharacters(2, 6, editedAddress.getTaxNo() != null ? editedAddress.getTaxNo() : "") : addressTaxNo.getText().toString().trim());
            addressModel.setCitizenID(null);
        } else {
            addressModel.setTaxOffice(null);
            addressModel.setTaxNo(null);
            addressModel.setCitizenID(addressCitizenID.getText().toString().trim().contains("*") ? MaskManager.INSTANCE.maskCharacters(2, 6, editedAddress.getCitizenID() != null ? editedAddress.getCitizenID() : "") : addressCitizenID.getText().toString().trim());
            if (editedAddress != null) {
                addressModel.setCitizenIDIv(editedAddress.getCitizenIDIv() != null ? editedAddress.getCitizenIDIv() : "");
            }
        }
        // Every save sends country ID "1" and marks the address as the default for both billing
        // and delivery.
        addressModel.setCountryID("1");
        addressModel.setDefaultBillingAddress(true);
        addressModel.setDefaultDeliveryAddress(true);

        viewModel.getValue().addressInsertUpdate(addressModel, isReturned);
    }

    /**
     * Resets the neighborhood level to nothing selected: empty text and ID, an empty list, ID 0 in
     * the model, and a cleared popup menu if one was created.
     */
    public static void clearNeighborhoods(AddressFormActivity activity) {
        activity.neighborhoodSelectorButton.setText("");
        activity.neighborhoodId = "";
        activity.neighborhoodList = new ArrayList<>();
        Integer zeroId = 0;
        activity.addressModel.setNeighborhoodID(zeroId);
        activity.addressModel.setNeighborhoodName("");
        if (activity.neighborhoodMenu != null) {
            activity.neighborhoodMenu.getMenu().clear();
        }
    }
}
