package com.telnedex.beymen.v2.presentation.address

internal class AddressTextChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    /**
     * A new address text also clears any error left from location lookup.
     */
    override fun invoke(p1: String) {
        viewModel.addressLine.value = p1
        viewModel.onInputChanged()
        viewModel.setLocationError(null)
    }
}
