package com.telnedex.beymen.v2.presentation.address

/**
 * True when any address error is set or city, district or neighborhood is null or blank; unlike
 * the guest corporate check, the email error is not consulted.
 */
class AddAddressViewModelV2IsCorporateValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) : () -> Boolean {
    override fun invoke() =
        viewModel.companyNameError.value != null
                || viewModel.taxOrTcNoError.value != null
                || viewModel.taxOfficeError.value != null
                || viewModel.phoneError.value != null
                || viewModel.addressError.value != null
                || viewModel.addressTitleError.value != null
                || viewModel.locationError.value != null
                || viewModel.getCityValue().value.isNullOrBlank()
                || viewModel.getDistrictValue().value.isNullOrBlank()
                || viewModel.getNeighborhoodValue().value.isNullOrBlank()
}
