/*
 * Stores typed address text, runs input-change handling and clears any location error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class AddressTextChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(addressText: String) {
        viewModel.addressLine.value = addressText
        viewModel.onInputChanged()
        viewModel.setLocationError(null)
    }
}
