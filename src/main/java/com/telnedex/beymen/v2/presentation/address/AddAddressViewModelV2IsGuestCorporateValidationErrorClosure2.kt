package com.telnedex.beymen.v2.presentation.address

class AddAddressViewModelV2IsGuestCorporateValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) :
    () -> Boolean {
    /**
     * Same as the corporate check plus selectFromLocationError; checks stop at the first true one,
     * so later getters may not run.
     */
    override fun invoke() =
        viewModel.fromDeliveryBottomSheetError.value != null
                || viewModel.availableCityAddressTypeError.value != null
                || viewModel.initialSelectedAddressError.value != null
                || viewModel.selectFromLocationError.value != null
                || viewModel.locationError() != null
                || viewModel.errorAvailableCityText.value != null
                || viewModel.returnFromHomeUnavailableLocationText.value != null
                || viewModel.cityInput().value.isNullOrBlank()
                || viewModel.districtInput().value.isNullOrBlank()
                || viewModel.neighborhoodInput().value.isNullOrBlank()
}
