/*
 * Tax or ID number handler: input of up to 11 characters is stored, validation is enabled and its
 * error is cleared, while longer input is ignored.
 */
package com.telnedex.beymen.v2.presentation.address

 class EditAddressScreenEditAddressScreenClosure7x4x9(
    private val viewModel: EditAddressViewModel
) : (String) -> Unit {
    override fun invoke(taxOrTcNo: String) {
        if (taxOrTcNo.length <= 11) {
            viewModel.taxOrTcNo = taxOrTcNo
            viewModel.enableValidation()
            viewModel.taxOrTcNoError = null
        }
    }
}
