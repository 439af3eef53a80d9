/*
 * Drives an add-address form whose values, field errors, invoice type and dirty flag all live in
 * the view model. On first composition it copies its arguments into the view model's UI state,
 * preselects a city passed in from the availability screens, and starts a separate collector for
 * address effects. Error and success messages in the state each start a keyed effect, and back,
 * from the system or the toolbar, goes through a dirty check that can open a leave dialog. The
 * sections only read view-model values and call handler classes that write back into the view
 * model.
 */
package com.telnedex.beymen.v2.presentation.address

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.address.sections.AddressInformationSection
import com.telnedex.beymen.v2.presentation.address.sections.BillingInformationSection
import com.telnedex.beymen.v2.presentation.address.sections.CompanyInformationSection
import com.telnedex.beymen.v2.presentation.address.sections.PersonalInformationSection
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.flow.update

/**
 * The add-address form: invoice type, personal or company fields, the address fields and save.
 * Its parts are the AddressScreenAddressScreenClosure classes and the field handlers beside this
 * file; once the form was edited, back asks whether to leave without saving.
 */
@Composable
fun AddressScreen(
    viewModel: AddAddressViewModelV2 = hiltViewModel(),
    isReturned: Boolean = false,
    isUpdate: Boolean = false,
    isBilling: Boolean = false,
    city: SelectedAvailableCity? = null,
    availableCityList: List<AvailableCity>? = null,
    availableCityAddressType: AvailableCityAddressType = AvailableCityAddressType.NONE,
    returnFromHomeCityAvailabilityText: String? = null,
    returnFromHomeDistrictAvailabilityText: String? = null,
    returnFromHomeNeighborhoodAvailabilityText: String? = null,
    returnFromHomeInvalidAddressText: String? = null,
    returnFromHomeUnavailableLocationText: String? = null,
    isFromDelivery: Boolean = false,
    isFromDeliveryBottomSheet: Boolean = false,
    isFromDeliveryBillingBottomSheet: Boolean = false,
    isFromBillingDelivery: Boolean = false,
    activity: Activity,
    onNavigateAvailableLocation: () -> Unit = AddressScreenAddressScreenClosure,
    onBackClick: () -> Unit,
    onAddressAdded: (AddressModel) -> Unit,
) {
    // Recomposes whenever the view model's UI state flow emits, which is where lists, messages and
    // availability errors come from.
    val uiState = viewModel.uiState.collectAsState()
    // The hosting view is handed to the message effects along with the activity.
    val view = LocalView.current
    // One remembered holder passed both to collectAddressEffects and to the success effect, so
    // both work on the same AddressModel state.
    val addressModel = remember { mutableStateOf(AddressModel()) }

    // Keyed on Unit, so it runs once per composition entry: later argument changes are not copied
    // into the state. update applies the copy atomically to the state flow, and a null city list
    // becomes an empty one.
    LaunchedEffect(Unit) {
        viewModel.isBillingSelected.value = isBilling
        viewModel.uiState.update {
            it.copy(
                availableAddressList = availableCityList.orEmpty(),
                availableCityAddressType = availableCityAddressType,
                returnFromHomeCityAvailabilityText = returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText = returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText = returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText = returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText = returnFromHomeUnavailableLocationText,
                isFromDelivery = isFromDelivery,
                isFromDeliveryBottomSheet = isFromDeliveryBottomSheet,
                isFromDeliveryBillingBottomSheet = isFromDeliveryBillingBottomSheet,
                isFromBillingDelivery = isFromBillingDelivery
            )
        }
        // A city chosen on the availability screens is preselected once its lists have loaded.
        city?.let {
            // Ids are turned into strings for the view model; the district and neighbourhood lists
            // are requested before the selection is set.
            viewModel.getDistrictList(it.id.toString(), false, null)
            // Neighbourhoods are requested only when the chosen city carries a district.
            it.district?.let { district -> viewModel.getNeighborhoodList(district.id.toString(), false, null) }
            // With no district, the district and neighbourhood ids are both passed as null.
            viewModel.setSelectedAvailableCity(
                it.id.toString(), it.district?.id?.toString(), it.district?.neighborhood?.id?.toString()
            )
        }
    }
    // A separate effect, so collecting address effects does not wait for the setup effect above;
    // both are cancelled when the screen leaves composition. A missing invalid-address text is
    // passed as an empty string.
    LaunchedEffect(Unit) {
        collectAddressEffects(
            viewModel, activity, isReturned, returnFromHomeInvalidAddressText.orEmpty(),
            onNavigateAvailableLocation, addressModel
        )
    }
    // Keyed on the message, so each distinct error starts the effect once.
    uiState.value.errorMessage?.let {
        LaunchedEffect(it, block = AddressScreenAddressScreenClosure5x1x1(activity, view, it, viewModel))
    }
    // Success is handled the same way, with the callback and the shared address holder for the
    // effect to use.
    uiState.value.successMessage?.let {
        LaunchedEffect(it, block = AddressScreenAddressScreenClosure5x2x1(activity, view, it, onAddressAdded, addressModel))
    }
    // A form that was never edited closes straight away. An edited one shows a dialog whose
    // content depends on isUpdate, and that content receives onBackClick.
    val onBack = {
        if (!viewModel.isAddressDirty.value) onBackClick()
        else ComposableDialogManager.show(
            activity,
            content = { if (isUpdate) AddressScreenAddressScreenClosure3x1(onBackClick).invoke()
            else AddressScreenAddressScreenClosure4x1(onBackClick).invoke() }
        )
    }
    // The system back button uses the same handler as the toolbar icon, so both respect the dirty
    // check.
    BackHandler(onBack = onBack)

    // The navigation icon runs the same handler as the system back button.
    Toolbar(
        title = stringResource(R.string.add_new_address_title),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBack,
        containerColor = White,
        contentColor = ColorBlack
    ) {
        // The whole form scrolls as one column.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The two invoice-type handlers write the selected type into the view model, which
            // picks the section drawn below.
            BillingInformationSection(
                selectedInvoiceType = viewModel.invoiceType.value,
                onCheckedIndividual = IndividualInvoiceSelected(viewModel),
                onCheckedCorporate = CorporateInvoiceSelected(viewModel)
            )
            if (viewModel.invoiceType.value == InvoiceType.INDIVIDUAL) {
                // INDIVIDUAL shows the personal fields and any other type shows the company
                // fields. Both sections read the same email and phone values, so those carry over
                // when the type changes, though each section uses its own handler classes for
                // them.
                PersonalInformationSection(
                    valueNameSurname = viewModel.fullName.value,
                    onValueChangeNameSurname = AddressScreenAddressScreenClosure5x4x3(viewModel),
                    valueMailAddress = viewModel.email.value,
                    onValueChangeMailAddress = AddressScreenAddressScreenClosure5x4x4(viewModel),
                    valuePhoneNumber = viewModel.phone.value,
                    onValueChangePhoneNumber = AddressScreenAddressScreenClosure5x4x5(viewModel, activity),
                    valueTCNo = viewModel.identityNumber.value.orEmpty(),
                    onValueChangeTCNo = AddressScreenAddressScreenClosure5x4x6(viewModel),
                    errorNameSurname = viewModel.nameSurnameError.value,
                    errorMailAddress = viewModel.emailError.value,
                    errorPhoneNumber = viewModel.phoneError.value,
                    errorTCNo = viewModel.tcNoError.value
                )
            } else {
                // Company fields use company name, tax number and tax office; null values are
                // shown as empty text.
                CompanyInformationSection(
                    valueCompanyName = viewModel.companyName.value.orEmpty(),
                    onValueChangeCompanyName = AddressScreenAddressScreenClosure5x4x7(viewModel),
                    valueTaxOrTCNo = viewModel.taxNumber.value.orEmpty(),
                    onValueChangeTaxOrTCNo = AddressScreenAddressScreenClosure5x4x8(viewModel),
                    valueTaxOffice = viewModel.taxOffice.value.orEmpty(),
                    onValueChangeTaxOffice = AddressScreenAddressScreenClosure5x4x9(viewModel),
                    valueMailAddress = viewModel.email.value,
                    onValueChangeMailAddress = EmailChanged(viewModel),
                    valuePhoneNumber = viewModel.phone.value,
                    onValueChangePhoneNumber = PhoneChanged(viewModel),
                    errorCompanyName = viewModel.companyNameError.value,
                    errorTaxOrTCNo = viewModel.taxOrTcNoError.value,
                    errorTaxOffice = viewModel.taxOfficeError.value,
                    errorMailAddress = viewModel.emailError.value,
                    errorPhoneNumber = viewModel.phoneError.value
                )
            }
            // The district dropdown is enabled only once the city has a non-blank value, and the
            // neighbourhood dropdown only once the district has one. For the location error, the
            // state's text takes precedence over the view model's error.
            AddressInformationSection(
                valueAddress = viewModel.addressLine.value,
                onValueChangeAddress = AddressTextChanged(viewModel),
                valueAddressTitle = viewModel.addressTitle.value,
                onValueChangeAddressTitle = AddressDescriptionChanged(viewModel),
                districtEnabled = !viewModel.city.value.value.isNullOrBlank(),
                neighbourhoodEnabled = !viewModel.district.value.value.isNullOrBlank(),
                cities = uiState.value.cityList,
                districts = uiState.value.districtList,
                neighbourhoods = uiState.value.neighborhoodList,
                cityValue = viewModel.city.value,
                districtValue = viewModel.district.value,
                neighbourhoodValue = viewModel.neighborhood.value,
                onClickCityDropDownItem = CitySelected(viewModel),
                onClickDistrictDropDownItem = DistrictSelected(viewModel),
                onClickNeighbourhoodDropDownItem = NeighborhoodSelected(viewModel),
                errorAddress = viewModel.addressError.value,
                errorAddressTitle = viewModel.addressTitleError.value,
                errorCity = viewModel.cityError.value,
                errorDistrict = viewModel.districtError.value,
                errorNeighbourhood = viewModel.neighborhoodError.value,
                errorAvailableCity = uiState.value.errorAvailableCityText,
                errorAvailableDistrict = uiState.value.errorAvailableDistrictText,
                errorAvailableNeighbourhood = uiState.value.errorAvailableNeighborhoodText,
                errorUnavailableLocationText = uiState.value.errorSelectFromLocationText ?: viewModel.locationError.value,
                isErrorSelectFromLocation = uiState.value.isErrorSelectFromLocation,
                addressFromLocation = AddressFromLocationSelected(viewModel, uiState),
                onNavigateAvailableSelectionLocation = InvokeNavigateAvailableLocation(onNavigateAvailableLocation),
                onFavoriteAddressClick = AddressScreenAddressScreenClosure5x4x20(viewModel)
            )
            // The save handler gets only the view model; the result comes back as a success or
            // error message in the UI state.
            BeymenButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.save_address),
                onClick = AddressScreenAddressScreenClosure5x4x21x1(viewModel)
            )
        }
    }
}
