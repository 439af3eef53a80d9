/*
 * Address text input handler: stores the text, turns validation on, then clears any shown address
 * error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressScreenEditAddressScreenClosure7x4x14(private val viewModel: EditAddressViewModel) : (String) -> Unit {
    override fun invoke(addressText: String) {
        viewModel.addressText = addressText
        viewModel.enableValidation()
        viewModel.addressError = null
    }
}
