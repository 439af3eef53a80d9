package com.telnedex.beymen.v2.presentation.address

class AddAddressViewModelV2IsGuestCorporateValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) :
    () -> Boolean {
    /**
     * Same as the corporate check plus the email error; checks stop at the first true one,
     * so later getters may not run.
     */
    override fun invoke() =
        viewModel.companyNameError.value != null
                || viewModel.taxOrTcNoError.value != null
                || viewModel.taxOfficeError.value != null
                || viewModel.phoneError.value != null
                || viewModel.emailError.value != null
                || viewModel.addressError.value != null
                || viewModel.addressTitleError.value != null
                || viewModel.locationError.value != null
                || viewModel.getCityValue().value.isNullOrBlank()
                || viewModel.getDistrictValue().value.isNullOrBlank()
                || viewModel.getNeighborhoodValue().value.isNullOrBlank()
}
