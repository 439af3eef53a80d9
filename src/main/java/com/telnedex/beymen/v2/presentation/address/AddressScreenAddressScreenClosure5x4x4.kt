/*
 * Stores edited email text, tells the view model the input changed, then clears the email error.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x4(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.email.value = value
        viewModel.onInputChanged()
        viewModel.emailError.value = null
    }
}
