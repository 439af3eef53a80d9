/*
 * Renders the address form section: a free-text address with a "use my location" action, cascading
 * city, district and neighbourhood dropdowns, an address title field and a favorite-address
 * checkbox. Field values, errors and list contents all come from the caller, and edits go back
 * through callbacks. Only the permission flag, the loading flags and the checkbox state are held
 * here. A location tap with permission granted asks the fused provider for its last location and
 * hands the task result, the shared loading flag, the last-location holder, the client and the
 * callback to AddressLocationListener. Without permission it opens a dialog through
 * ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.huaweiUtil.CheckServicesAvailable
import com.telnedex.beymen.huaweiUtil.DistributeType
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.components.AddressDropDown
import com.telnedex.beymen.v2.presentation.address.components.ExpandableTextComponent
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.LabeledCheckboxWithDescription
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.WarningBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

@Composable
fun AddressInformationSection(
    valueAddress: String,
    onValueChangeAddress: (String) -> Unit,
    valueAddressTitle: String,
    onValueChangeAddressTitle: (String) -> Unit,
    districtEnabled: Boolean = false,
    neighbourhoodEnabled: Boolean = false,
    cities: List<CityModel> = listOf(),
    districts: List<CityModel> = listOf(),
    neighbourhoods: List<CityModel> = listOf(),
    cityValue: CityModel?,
    districtValue: CityModel?,
    neighbourhoodValue: CityModel?,
    onClickCityDropDownItem: (CityModel) -> Unit = { },
    onClickDistrictDropDownItem: (CityModel) -> Unit = { },
    onClickNeighbourhoodDropDownItem: (CityModel) -> Unit = { },
    errorAddress: String?,
    errorAddressTitle: String?,
    errorCity: String?,
    errorDistrict: String?,
    errorNeighbourhood: String?,
    errorAvailableCity: String? = null,
    errorAvailableDistrict: String? = null,
    errorAvailableNeighbourhood: String? = null,
    errorUnavailableLocationText: String? = null,
    isErrorSelectFromLocation: Boolean? = null,
    isFavoriteAddress: Boolean = false,
    addressFromLocation: ((AddressFromLocation?) -> Unit) = {},
    onNavigateAvailableSelectionLocation: (() -> Unit) = {},
    onFavoriteAddressClick: ((Boolean) -> Unit) = {},
) {
    // The context is used for the permission check, the location client, string lookups and
    // snackbar popups.
    val context = LocalContext.current
    // The cast throws ClassCastException when the local context is not a ComponentActivity;
    // remember makes it run only on the first composition.
    val activity = remember { context as ComponentActivity }
    // This view is the host passed to showPopupInSnackbar and to AddressLocationListener.
    val view = LocalView.current
    // Remembered across recompositions and shared with the location listeners below.
    // isLoadingShown is the Compose state that drives the loading dialog while a request runs.
    val isLoading = remember { AtomicReference<Boolean?>(false) }
    var isLoadingShown by remember { mutableStateOf(false) }
    // Starts false and is set only by the ON_RESUME effect below, so a tap before the first resume
    // always takes the permission-dialog branch.
    var isLocationPermissionGranted by remember {
        mutableStateOf(false)
    }
    // Seeded from isFavoriteAddress only on first composition; later changes to that parameter do
    // not reset it, so the checkbox is driven by this local state from then on.
    var isFavoriteAddressChecked by remember {
        mutableStateOf(isFavoriteAddress)
    }

    // Rechecking on every resume picks up a permission granted outside the app, for example in
    // system settings, once the user returns. Only the fine-location permission is tested, so a
    // coarse-only grant counts as not granted.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        isLocationPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Shown from the moment a location request starts until its task completes or fails.
    if (isLoadingShown) BeymenLoadingDialog()

    // Unlike isLoading, this client and mLastLocation are rebuilt on every recomposition, and each
    // location click hands the current references to the listeners, so a click only ever sees the
    // objects from the composition it was made in.
    val fusedLocationProviderClient =
        AtomicReference<FusedLocationProviderClient?>(LocationServices.getFusedLocationProviderClient(context))
    // Stays empty until locationCallback stores a location in it.
    val mLastLocation = AtomicReference<Location?>()

    // The callback is passed to AddressLocationListener rather than registered here.
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Each entry overwrites the previous one, so for locations [a, b] the holder ends with
            // b. An empty list leaves the earlier value in place.
            locationResult.locations.forEach { location ->
                mLastLocation.set(location)
            }
        }
    }

    // Full-width white container; the title sits outside the padded inner column so it spans the
    // full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleComponent(title = stringResource(R.string.address_info_title))
        Column(
            modifier = Modifier.padding(vertical = 18.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The passive-city warning takes precedence, so it and the location error banner are
            // never shown together. A null cityValue shows neither banner on this branch's
            // account, and a missing global warning text renders as an empty string.
            if (cityValue?.disabled == true) {
                InfoDescription(
                    icon = R.drawable.ic_coupon_error,
                    backgroundColor = WarningBackgroundColor,
                    text = BeymenApplication.getClientPreferences()
                        .getGlobalSettings().warningOfPassiveCities.orEmpty()
                )
            } else if (isErrorSelectFromLocation == true) {
                // Shown only when isErrorSelectFromLocation is exactly true; both null and false
                // hide it. Tapping it calls onNavigateAvailableSelectionLocation.
                InfoDescription(
                    modifier = Modifier.padding(bottom = 8.dp).clickable { onNavigateAvailableSelectionLocation() },
                    icon = R.drawable.ic_info_treasure_gift_card,
                    iconTintColor = InfoIconColor,
                    backgroundColor = InfoBackgroundColor,
                    textColor = InfoTextColor,
                    text = errorUnavailableLocationText.orEmpty()
                )
            }
            // isLocationField is false on a HUAWEI_SERVICES distribution, which matters because
            // the action below relies on the Google Play services fused location client.
            ExpandableTextComponent(
                value = valueAddress,
                onValueChange = onValueChangeAddress,
                isError = errorAddress != null,
                errorText = errorAddress,
                maxChars = 250,
                labelText = stringResource(R.string.label_address),
                placeHolder = stringResource(R.string.placeholder_address),
                isLocationField = CheckServicesAvailable.getDistributeType(context.applicationContext) != DistributeType.HUAWEI_SERVICES,
                onClickSelectLocation = {
                    if (isLocationPermissionGranted) {
                        // Both flags are raised before the task starts. The AtomicReference is the
                        // copy AddressLocationListener receives, while isLoadingShown drives the
                        // dialog.
                        isLoading.set(true)
                        isLoadingShown = true
                        // Listeners are attached in order on the lastLocation Task. Complete
                        // listeners fire on both success and failure, so AddressLocationListener
                        // runs even when the task fails.
                        fusedLocationProviderClient.get()!!.lastLocation
                            .addOnCompleteListener(
                                AddressLocationListener(
                                    isLoading,
                                    mLastLocation,
                                    fusedLocationProviderClient,
                                    locationCallback,
                                    context,
                                    view,
                                    addressFromLocation
                                )
                            )
                            .addOnCompleteListener {
                                // Because this is a complete listener, the dialog is dismissed
                                // whether the task succeeded or failed.
                                isLoadingShown = false
                            }
                            .addOnFailureListener {
                                // On failure the shared flag is cleared here, in addition to the
                                // dialog being hidden by the complete listener above.
                                isLoading.set(false)
                                showPopupInSnackbar(
                                    context, view, BeymenPopupData(
                                        type = BeymenPopupTypes.ERROR,
                                        message = context.getString(R.string.location_not_accessed)
                                    )
                                )
                            }
                    } else {
                        // Without the permission, no location request is made; a dialog whose
                        // content is built from the current context is shown instead.
                        ComposableDialogManager.show(
                            context = context,
                            content = AddressInformationSectionAddressInformationSectionClosure9x1x2x3(context)
                        )
                    }
                }
            )
            // Each field is separated from the next by a fixed 26dp gap.
            Spacer(modifier = Modifier.height(26.dp))
            // The city dropdown is always enabled. District and neighbourhood depend on the
            // caller's enabled flags.
            AddressDropDown(
                name = stringResource(R.string.label_select_city),
                value = cityValue,
                isError = errorCity != null,
                errorText = errorCity,
                placeHolder = stringResource(R.string.placeholder_city),
                onClickDropDownItem = onClickCityDropDownItem,
                list = cities
            )
            // Shown only when errorAvailableCity and the selected city's value are both non-empty.
            // For example, error "x" with a null cityValue, or with a city whose value is "",
            // stays hidden.
            if (!(errorAvailableCity.isNullOrEmpty() || cityValue?.value.isNullOrEmpty())) {
                InfoDescription(
                    modifier = Modifier.padding(top = 8.dp).clickable { onNavigateAvailableSelectionLocation() },
                    icon = R.drawable.ic_info_treasure_gift_card,
                    iconTintColor = InfoIconColor,
                    backgroundColor = InfoBackgroundColor,
                    textColor = InfoTextColor,
                    text = errorAvailableCity.orEmpty()
                )
            }
            Spacer(modifier = Modifier.height(26.dp))
            // districtEnabled defaults to false, so the caller must turn it on, typically after a
            // city has been chosen.
            AddressDropDown(
                name = stringResource(R.string.label_select_district),
                value = districtValue,
                enabled = districtEnabled,
                isError = errorDistrict != null,
                errorText = errorDistrict,
                placeHolder = stringResource(R.string.placeholder_district),
                onClickDropDownItem = onClickDistrictDropDownItem,
                list = districts
            )
            // Same rule as for the city: a non-empty errorAvailableDistrict and a non-empty
            // districtValue value are both needed.
            if (!(errorAvailableDistrict.isNullOrEmpty() || districtValue?.value.isNullOrEmpty())) {
                InfoDescription(
                    modifier = Modifier.padding(top = 8.dp).clickable { onNavigateAvailableSelectionLocation() },
                    icon = R.drawable.ic_info_treasure_gift_card,
                    iconTintColor = InfoIconColor,
                    backgroundColor = InfoBackgroundColor,
                    textColor = InfoTextColor,
                    text = errorAvailableDistrict.orEmpty()
                )
            }
            Spacer(modifier = Modifier.height(26.dp))
            // neighbourhoodEnabled also defaults to false and is controlled by the caller.
            AddressDropDown(
                name = stringResource(R.string.label_select_neighbourhood),
                value = neighbourhoodValue,
                enabled = neighbourhoodEnabled,
                isError = errorNeighbourhood != null,
                errorText = errorNeighbourhood,
                placeHolder = stringResource(R.string.placeholder_neighbourhood),
                onClickDropDownItem = onClickNeighbourhoodDropDownItem,
                list = neighbourhoods
            )
            // The visibility test pairs errorAvailableNeighbourhood with districtValue's value, so
            // it needs a non-empty district value, not a neighbourhood one.
            if (!(errorAvailableNeighbourhood.isNullOrEmpty() || districtValue?.value.isNullOrEmpty())) {
                InfoDescription(
                    modifier = Modifier.padding(top = 8.dp).clickable { onNavigateAvailableSelectionLocation() },
                    icon = R.drawable.ic_info_treasure_gift_card,
                    iconTintColor = InfoIconColor,
                    backgroundColor = InfoBackgroundColor,
                    textColor = InfoTextColor,
                    text = errorAvailableNeighbourhood.orEmpty()
                )
            }
            Spacer(modifier = Modifier.height(26.dp))
            // The error state is on whenever errorAddressTitle is non-null, even an empty string.
            FormField(
                label = stringResource(R.string.label_address_title),
                value = valueAddressTitle,
                inputType = FormFieldInputType.TEXT,
                placeholder = stringResource(R.string.placeholder_address_title),
                onValueChange = onValueChangeAddressTitle,
                isError = errorAddressTitle != null,
                errorMessage = errorAddressTitle
            )
            Spacer(modifier = Modifier.height(26.dp))
            // Local state is updated before the callback, so the checkbox reflects the tap even if
            // the caller does nothing with it.
            LabeledCheckboxWithDescription(
                modifier = Modifier.fillMaxWidth(),
                checked = isFavoriteAddressChecked,
                text = stringResource(R.string.favorite_address_title),
                textDescription = stringResource(R.string.favorite_address_description),
                fontSize = 15,
                checkBoxSize = 22,
                onCheckedChange = {
                    isFavoriteAddressChecked = it
                    onFavoriteAddressClick.invoke(it)
                }
            )
        }
    }
}
