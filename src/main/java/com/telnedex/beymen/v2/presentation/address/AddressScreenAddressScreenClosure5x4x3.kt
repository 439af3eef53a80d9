/*
 * Stores edited name text and clears its validation error before telling the view model that the
 * input changed.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x3(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.fullName.value = value
        viewModel.nameSurnameError.value = null
        viewModel.onInputChanged()
    }
}
