package com.telnedex.beymen.v2.presentation.address

class AddAddressViewModelV2IsGuestIndividualValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) : () -> Boolean {
    /**
     * Individual guest form: identity number and selectFromLocationError count, but delivery,
     * address type and initial address errors are ignored.
     */
    override fun invoke() =
        viewModel.identityNumberError.value != null
                || viewModel.selectFromLocationError.value != null
                || viewModel.locationError() != null
                || viewModel.errorAvailableCityText.value != null
                || viewModel.returnFromHomeUnavailableLocationText.value != null
                || viewModel.cityInput().value.isNullOrBlank()
                || viewModel.districtInput().value.isNullOrBlank()
                || viewModel.neighborhoodInput().value.isNullOrBlank()
}
