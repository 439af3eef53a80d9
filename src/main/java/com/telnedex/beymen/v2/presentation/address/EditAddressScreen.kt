/*
 * Pushes the given address and return-from-home texts into the view model once on entry, then
 * draws the form from two sources. Field values and field errors are read straight off view model
 * properties. The city, district and neighbourhood lists and the availability errors come from
 * uiState, collected as Compose state, so each emission recomposes the screen. Every input,
 * dropdown and button is handed a callback object built from the view model and the values it
 * needs. Error and success messages each start an effect keyed on their text.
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
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.components.UnderlineButton
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.update

/**
 * The edit-address form: invoice type, personal or company fields, the address fields, save and
 * delete. Its parts are the EditAddressScreenEditAddressScreenClosure classes beside this file;
 * back, from the toolbar or the system, first asks whether to leave without saving.
 */
@Composable
fun EditAddressScreen(
    viewModel: EditAddressViewModel = hiltViewModel(),
    isReturned: Boolean = false,
    isFavoriteAddress: Boolean = false,
    addressModel: AddressModel?,
    availableCityList: List<AvailableCity>? = null,
    availableCityAddressType: AvailableCityAddressType = AvailableCityAddressType.NONE,
    returnFromHomeCityAvailabilityText: String? = null,
    returnFromHomeDistrictAvailabilityText: String? = null,
    returnFromHomeNeighborhoodAvailabilityText: String? = null,
    returnFromHomeInvalidAddressText: String? = null,
    returnFromHomeUnavailableLocationText: String? = null,
    activity: Activity,
    onNavigateAvailableLocation: () -> Unit = EditAddressScreenEditAddressScreenClosure,
    onBackClick: () -> Unit,
) {
    // Reading uiState.value during composition subscribes the screen, so each new state recomposes
    // the lists, the availability errors and the message effects below.
    val uiState = viewModel.uiState.collectAsState()
    // Captured here because an effect block is not composable and cannot read CompositionLocals;
    // both message effects receive this View.
    val view = LocalView.current
    // One holder shared by the favourite-click callback and the save button's callback, so a value
    // set by one is seen by the other; remember keeps the same holder across recompositions, and
    // it starts as null rather than true or false.
    val isFavoriteCbClicked = remember { AtomicReference<Boolean?>(null) }

    // Keyed on Unit, this runs once each time the screen enters composition; later changes to
    // addressModel or the city list passed in are not copied again.
    LaunchedEffect(Unit) {
        // Set before the city list arrives, so the form is filled from this address.
        viewModel.address = addressModel
        // update applies the copy atomically to the current state, so every field other than these
        // seven keeps what the view model already holds; a null city list is stored as an empty
        // list.
        viewModel.mutableUiState.update {
            it.copy(
                availableAddressList = availableCityList.orEmpty(),
                availableCityAddressType = availableCityAddressType,
                returnFromHomeCityAvailabilityText = returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText = returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText = returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText = returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText = returnFromHomeUnavailableLocationText
            )
        }
    }
    // A second run-once effect, declared after the one above; its block gets the invalid-address
    // text with null turned into an empty string, along with the activity, the return flag and the
    // navigation callback.
    LaunchedEffect(
        Unit,
        block = EditAddressScreenEditAddressScreenClosure7x3(
            viewModel, activity, isReturned, returnFromHomeInvalidAddressText.orEmpty(),
            onNavigateAvailableLocation, addressModel
        )
    )
    // Keyed on the message text: a different text cancels and restarts the effect, and the same
    // text left in state does not run it again. Once errorMessage turns null, the effect leaves
    // composition and is cancelled.
    uiState.value.errorMessage?.let {
        LaunchedEffect(it, block = EditAddressScreenEditAddressScreenClosure7x1x1(activity, view, it, viewModel))
    }
    // Keyed the same way on successMessage; unlike the error effect, it receives onBackClick
    // rather than the view model.
    uiState.value.successMessage?.let {
        LaunchedEffect(it, block = EditAddressScreenEditAddressScreenClosure7x2x1(activity, view, it, onBackClick))
    }
    // While this screen is composed, the system back press is taken here, so it never pops the
    // screen directly; the dialog's content builds and invokes a callback object holding
    // onBackClick.
    BackHandler {
        ComposableDialogManager.show(activity, content = { EditAddressScreenEditAddressScreenClosure6x1(onBackClick).invoke() })
    }

    // The toolbar's back icon also opens a dialog rather than calling onBackClick, through a
    // callback object separate from the system-back one.
    Toolbar(
        title = stringResource(R.string.edit_address_title),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = {
            ComposableDialogManager.show(activity, content = { EditAddressScreenEditAddressScreenClosure4x1(onBackClick).invoke() })
        },
        containerColor = White,
        contentColor = ColorBlack
    ) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Both invoice-type callbacks get the view model; viewModel.invoiceType, read here and
            // in the check below, decides which information section follows.
            BillingInformationSection(
                selectedInvoiceType = viewModel.invoiceType,
                onCheckedIndividual = EditAddressScreenEditAddressScreenClosure7x4x1(viewModel),
                onCheckedCorporate = EditAddressScreenEditAddressScreenClosure7x4x2(viewModel)
            )
            // Only INDIVIDUAL shows the personal fields, and every other invoice type falls to the
            // company section. Mail, phone and their errors are the same view model fields in both
            // sections, so values typed there survive a switch of invoice type. The individual
            // phone callback is the only one also given the activity.
            if (viewModel.invoiceType == InvoiceType.INDIVIDUAL) {
                PersonalInformationSection(
                    valueNameSurname = viewModel.nameSurname,
                    onValueChangeNameSurname = EditAddressScreenEditAddressScreenClosure7x4x3(viewModel),
                    valueMailAddress = viewModel.mailAddress,
                    onValueChangeMailAddress = EditAddressScreenEditAddressScreenClosure7x4x4(viewModel),
                    valuePhoneNumber = viewModel.phoneNumber,
                    onValueChangePhoneNumber = EditAddressScreenEditAddressScreenClosure7x4x5(viewModel, activity),
                    valueTCNo = viewModel.tcNo,
                    onValueChangeTCNo = EditAddressScreenEditAddressScreenClosure7x4x6(viewModel),
                    errorNameSurname = viewModel.nameSurnameError,
                    errorMailAddress = viewModel.mailAddressError,
                    errorPhoneNumber = viewModel.phoneNumberError,
                    errorTCNo = viewModel.tcNoError
                )
            } else {
                // companyName, taxOrTcNo and taxOffice, with their errors, appear only in this
                // section; nameSurname and tcNo are not shown while it is.
                CompanyInformationSection(
                    valueCompanyName = viewModel.companyName,
                    onValueChangeCompanyName = EditAddressScreenEditAddressScreenClosure7x4x8(viewModel),
                    valueTaxOrTCNo = viewModel.taxOrTcNo,
                    onValueChangeTaxOrTCNo = EditAddressScreenEditAddressScreenClosure7x4x9(viewModel),
                    valueTaxOffice = viewModel.taxOffice,
                    onValueChangeTaxOffice = EditAddressScreenEditAddressScreenClosure7x4x10(viewModel),
                    valueMailAddress = viewModel.mailAddress,
                    onValueChangeMailAddress = EditAddressScreenEditAddressScreenClosure7x4x11(viewModel),
                    valuePhoneNumber = viewModel.phoneNumber,
                    onValueChangePhoneNumber = EditAddressScreenEditAddressScreenClosure7x4x12(viewModel),
                    errorCompanyName = viewModel.companyNameError,
                    errorTaxOrTCNo = viewModel.taxOrTcNoError,
                    errorTaxOffice = viewModel.taxOfficeError,
                    errorMailAddress = viewModel.mailAddressError,
                    errorPhoneNumber = viewModel.phoneNumberError
                )
            }
            // Dropdowns unlock in order: district only once city holds a non-blank value, and
            // neighbourhood only once district does, so a blank city keeps both lower dropdowns
            // disabled. Option lists and availability errors come from uiState, and field values
            // and field errors from the view model. addressFromLocation also receives the uiState
            // State itself.
            AddressInformationSection(
                valueAddress = viewModel.addressText,
                onValueChangeAddress = EditAddressScreenEditAddressScreenClosure7x4x14(viewModel),
                valueAddressTitle = viewModel.addressTitle,
                onValueChangeAddressTitle = EditAddressScreenEditAddressScreenClosure7x4x15(viewModel),
                districtEnabled = !viewModel.city.value.isNullOrBlank(),
                neighbourhoodEnabled = !viewModel.district.value.isNullOrBlank(),
                cities = uiState.value.cityList,
                districts = uiState.value.districtList,
                neighbourhoods = uiState.value.neighborhoodList,
                cityValue = viewModel.city,
                districtValue = viewModel.district,
                neighbourhoodValue = viewModel.neighborhood,
                onClickCityDropDownItem = EditAddressScreenEditAddressScreenClosure7x4x16(viewModel),
                onClickDistrictDropDownItem = EditAddressScreenEditAddressScreenClosure7x4x17(viewModel),
                onClickNeighbourhoodDropDownItem = EditAddressScreenEditAddressScreenClosure7x4x18(viewModel),
                errorAddress = viewModel.addressError,
                errorAddressTitle = viewModel.addressTitleError,
                errorCity = viewModel.cityError,
                errorDistrict = viewModel.districtError,
                errorNeighbourhood = viewModel.neighborhoodError,
                errorAvailableCity = uiState.value.errorAvailableCityText,
                errorAvailableDistrict = uiState.value.errorAvailableDistrictText,
                errorAvailableNeighbourhood = uiState.value.errorAvailableNeighborhoodText,
                errorUnavailableLocationText = uiState.value.errorSelectFromLocationText,
                isErrorSelectFromLocation = uiState.value.isErrorSelectFromLocation,
                isFavoriteAddress = isFavoriteAddress,
                addressFromLocation = EditAddressScreenEditAddressScreenClosure7x4x19(viewModel, uiState),
                onNavigateAvailableSelectionLocation = EditAddressScreenEditAddressScreenClosure7x4x20x1(onNavigateAvailableLocation),
                onFavoriteAddressClick = EditAddressScreenEditAddressScreenClosure7x4x21(isFavoriteCbClicked, viewModel)
            )
            // Save gets the shared favourite holder together with the view model and
            // isFavoriteAddress, so a favourite click recorded in the address section reaches it.
            BeymenButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.save_address),
                onClick = EditAddressScreenEditAddressScreenClosure7x4x22x1(isFavoriteCbClicked, viewModel, isFavoriteAddress)
            )
            // Delete gets the activity, the addressModel passed in and isFavoriteAddress, besides
            // the view model.
            UnderlineButton(
                text = stringResource(R.string.address_delete),
                onClick = EditAddressScreenEditAddressScreenClosure7x4x22x2(activity, isFavoriteAddress, addressModel, viewModel),
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
