/*
 * Validates every address form field on submit and writes each error message, or null, into the
 * view model's matching error holder. It then uses the UI state to decide whether the availability
 * bottom sheet is needed, stores that flag in the state and emits exactly one UI effect: the sheet
 * or adding the address. The field errors are written first but do not decide which effect is
 * emitted.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import kotlinx.coroutines.flow.update

class AddressScreenAddressScreenClosure5x4x21x1(
    private val viewModel: AddAddressViewModelV2
) : () -> Unit {

    override fun invoke() {

        // Validate nameSurname
        val nameSurnameError = when {
            viewModel.fullName.value.isBlank() ->
                AddAddressValidationError.InvalidNameSurname.message
            // This is reached only for non-blank names, so a single character such as "A" gets the
            // length error.
            viewModel.fullName.value.length < 2 ->
                AddAddressValidationError.InvalidLengthControlNameSurname.message
            else -> null
        }
        viewModel.nameSurnameError.value = nameSurnameError

        // Validate email
        val emailError = when {
            viewModel.email.value.isBlank() ->
                AddAddressValidationError.InvalidMailAddress.message
            !Regex("[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}").containsMatchIn(viewModel.email.value) ->
                AddAddressValidationError.InvalidFormatMailAddress.message
            else -> null
        }
        viewModel.emailError.value = emailError

        // Validate phone
        val phoneError = if (viewModel.phone.value.isBlank())
            AddAddressValidationError.InvalidPhoneNumber.message else null
        viewModel.setPhoneError(phoneError)

        // Validate address
        val addressError = when {
            viewModel.addressLine.value.isBlank() ->
                AddAddressValidationError.InvalidAddressEmpty.message
            // Length counts every character, spaces included; a non-blank line of nine characters
            // gets the character error.
            viewModel.addressLine.value.length < 10 ->
                AddAddressValidationError.InvalidAddressCharacter.message
            else -> null
        }
        viewModel.setAddressError(addressError)

        // Validate addressTitle
        val addressTitleError = if (viewModel.addressTitle.value.isBlank())
            AddAddressValidationError.InvalidAddressTitle.message else null
        viewModel.addressTitleError.value = addressTitleError

        // Validate companyName
        val companyNameError = if (viewModel.companyName.value.isNullOrBlank())
            AddAddressValidationError.InvalidCompanyName.message else null
        viewModel.companyNameError.value = companyNameError

        // Validate taxOrTcNo
        val taxOrTcNoError = if (viewModel.taxNumber.value.isNullOrBlank())
            AddAddressValidationError.InvalidTaxOrTCNo.message else null
        viewModel.taxOrTcNoError.value = taxOrTcNoError

        // Validate taxOffice
        val taxOfficeError = if (viewModel.taxOffice.value.isNullOrBlank())
            AddAddressValidationError.InvalidTaxOffice.message else null
        viewModel.taxOfficeError.value = taxOfficeError

        // Validate tcNo
        val tcNoError = if (!viewModel.identityNumber.value.isNullOrBlank() && viewModel.identityNumber.value!!.length < 11)
            AddAddressValidationError.InvalidTCNO.message else null
        viewModel.tcNoError.value = tcNoError

        // Validate selectedCity
        val cityError = if (viewModel.getCityValue().text == null && viewModel.getCityValue().value == null
            && viewModel.getCityValue().disabled == null && viewModel.getCityValue().selected == null)
            // A city counts as chosen when any of the four fields is non-null, and only all-null
            // gives the error; district and neighborhood follow the same rule.
            AddAddressValidationError.InvalidCity.message else null
        viewModel.cityError.value = cityError

        // Validate selectedDistrict
        val districtError = if (viewModel.getDistrictValue().text == null && viewModel.getDistrictValue().value == null
            && viewModel.getDistrictValue().disabled == null && viewModel.getDistrictValue().selected == null)
            AddAddressValidationError.InvalidDistrict.message else null
        viewModel.districtError.value = districtError

        // Validate selectedNeighborhood
        val neighborhoodError = if (viewModel.getNeighborhoodValue().text == null
            && viewModel.getNeighborhoodValue().value == null
            && viewModel.getNeighborhoodValue().disabled == null
            && viewModel.getNeighborhoodValue().selected == null)
            AddAddressValidationError.InvalidNeighbourhood.message else null
        viewModel.neighborhoodError.value = neighborhoodError

        // The sheet needs a non-empty available-address list and at least one of the four
        // availability error flags.
        val isAvailableList = viewModel.uiState.value.availableAddressList.isNotEmpty()
        val isAvailableSelected =
            viewModel.uiState.value.isErrorAvailableCity ||
            viewModel.uiState.value.isErrorAvailableDistrict ||
            viewModel.uiState.value.isErrorAvailableNeighborhood ||
            viewModel.uiState.value.isErrorSelectFromLocation

        // Both invoice types read the same billing flag
        val isBillingRoutine = when (viewModel.getInvoiceTypeValue().ordinal) {
            // Any other ordinal throws and stops the handler before the state update and the
            // effect.
            0, 1 -> viewModel.isBillingSelected.value
            else -> throw NoWhenBranchMatchedException()
        }

        // Example: a non-empty list, isErrorAvailableDistrict true, billing unchecked and
        // RETURN_HOME give true; checking billing alone makes it false.
        val isShowAvailableBottomSheet = isAvailableList && isAvailableSelected
                && !isBillingRoutine
                && viewModel.uiState.value.availableCityAddressType == AvailableCityAddressType.RETURN_HOME

        // update applies the copy atomically to the state flow and changes only this flag.
        viewModel.uiState.update {
            it.copy(isShowAvailableBottomSheet = isShowAvailableBottomSheet)
        }

        if (viewModel.uiState.value.isShowAvailableBottomSheet) {
            viewModel.emitUiEffect(AddAddressUiEffect.ShowErrorAvailableBottomSheet)
        } else {
            viewModel.emitUiEffect(AddAddressUiEffect.AddNewAddress)
        }
    }
}
