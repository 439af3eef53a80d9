package com.telnedex.beymen.v2.presentation.address

class AddAddressViewModelV2IsLoginIndividualValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) :
    () -> Boolean {
    /**
     * Logged-in individual check: like the guest individual one without the email error;
     * any blank city, district or neighborhood makes it true.
     */
    override fun invoke() =
        viewModel.nameSurnameError.value != null
                || viewModel.phoneError.value != null
                || viewModel.tcNoError.value != null
                || viewModel.addressError.value != null
                || viewModel.addressTitleError.value != null
                || viewModel.locationError.value != null
                || viewModel.getCityValue().value.isNullOrBlank()
                || viewModel.getDistrictValue().value.isNullOrBlank()
                || viewModel.getNeighborhoodValue().value.isNullOrBlank()
}
