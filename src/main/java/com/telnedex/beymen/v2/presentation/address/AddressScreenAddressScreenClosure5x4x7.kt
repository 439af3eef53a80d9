/*
 * Stores edited company name, tells the view model the input changed and clears its error.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x7(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.companyName.value = value
        viewModel.onInputChanged()
        viewModel.companyNameError.value = null
    }
}
