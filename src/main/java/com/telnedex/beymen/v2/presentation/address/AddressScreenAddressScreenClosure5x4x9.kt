/*
 * Stores edited tax office text, tells the view model the input changed and clears its error.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x9(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.taxOffice.value = value
        viewModel.onInputChanged()
        viewModel.taxOfficeError.value = null
    }
}
