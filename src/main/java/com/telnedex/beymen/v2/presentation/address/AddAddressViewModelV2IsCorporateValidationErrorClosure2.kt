package com.telnedex.beymen.v2.presentation.address

/**
 * True when any address error is set or city, district or neighborhood is null or blank; unlike
 * the guest corporate check, selectFromLocationError is not consulted.
 */
class AddAddressViewModelV2IsCorporateValidationErrorClosure2(private val viewModel: AddAddressViewModelV2) : () -> Boolean {
    override fun invoke() =
        viewModel.fromDeliveryBottomSheetError.value != null
                || viewModel.availableCityAddressTypeError.value != null
                || viewModel.initialSelectedAddressError.value != null
                || viewModel.locationError() != null
                || viewModel.errorAvailableCityText.value != null
                || viewModel.returnFromHomeUnavailableLocationText.value != null
                || viewModel.cityInput().value.isNullOrBlank()
                || viewModel.districtInput().value.isNullOrBlank()
                || viewModel.neighborhoodInput().value.isNullOrBlank()

}
