/*
 * Phone input handler: stores the typed number, turns validation on, then clears any shown phone
 * number error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressScreenEditAddressScreenClosure7x4x12(
    private val viewModel: EditAddressViewModel,
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        viewModel.phoneNumber = phoneNumber
        viewModel.enableValidation()
        viewModel.phoneNumberError = null
    }
}
