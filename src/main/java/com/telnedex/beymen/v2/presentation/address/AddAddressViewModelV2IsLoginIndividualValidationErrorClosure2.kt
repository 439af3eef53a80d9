package com.telnedex.beymen.v2.presentation.address

class AddAddressViewModelV2IsLoginIndividualValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) :
    () -> Boolean {
    /**
     * Logged-in individual check: like the guest individual one without selectFromLocationError;
     * any blank city, district or neighborhood makes it true.
     */
    override fun invoke() =
        viewModel.identityNumberError.value != null
                || viewModel.locationError() != null
                || viewModel.errorAvailableCityText.value != null
                || viewModel.returnFromHomeUnavailableLocationText.value != null
                || viewModel.cityInput().value.isNullOrBlank()
                || viewModel.districtInput().value.isNullOrBlank()
                || viewModel.neighborhoodInput().value.isNullOrBlank()
}
