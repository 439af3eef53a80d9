/*
 * Address title input handler that drops any text longer than 30 characters, so a 31-character
 * entry leaves the previous title and error unchanged.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressScreenEditAddressScreenClosure7x4x15(
    private val viewModel: EditAddressViewModel,
) : (String) -> Unit {
    override fun invoke(addressTitle: String) {
        if (addressTitle.length <= 30) {
            viewModel.addressTitle = addressTitle
            viewModel.enableValidation()
            viewModel.addressTitleError = null
        }
    }
}
