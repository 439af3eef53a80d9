/*
 * Mail input handler: stores the typed address, turns validation on, then clears any shown mail
 * address error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressScreenEditAddressScreenClosure7x4x11(
    private val viewModel: EditAddressViewModel,
) : (String) -> Unit {
    override fun invoke(mailAddress: String) {
        viewModel.mailAddress = mailAddress
        viewModel.enableValidation()
        viewModel.mailAddressError = null
    }
}
