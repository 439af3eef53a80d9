/*
 * Decides whether the guest individual address form still has a validation problem, reading error
 * holders and the selected city, district and neighborhood from the view model given to the
 * constructor; callers run it as a no-argument function.
 */
package com.telnedex.beymen.v2.presentation.address

/**
 * A true result means the form is invalid. Because the checks use short-circuit or, no later
 * getter runs once an earlier error is found.
 */
class AddAddressViewModelV2IsGuestIndividualValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) : () -> Boolean {
    /**
     * Individual guest form: name, phone, identity number and email count, corporate errors are
     * ignored.
     */
    override fun invoke() =
        viewModel.nameSurnameError.value != null
                || viewModel.phoneError.value != null
                || viewModel.tcNoError.value != null
                || viewModel.emailError.value != null
                || viewModel.addressError.value != null
                || viewModel.addressTitleError.value != null
                || viewModel.locationError.value != null
                || viewModel.getCityValue().value.isNullOrBlank()
                || viewModel.getDistrictValue().value.isNullOrBlank()
                || viewModel.getNeighborhoodValue().value.isNullOrBlank()
}
