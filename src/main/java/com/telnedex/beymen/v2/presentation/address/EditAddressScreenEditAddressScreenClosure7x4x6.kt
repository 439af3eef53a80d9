/*
 * ID number handler: input of up to 11 characters is stored, validation is enabled and the error
 * is cleared, while longer input is ignored.
 */
package com.telnedex.beymen.v2.presentation.address

 class EditAddressScreenEditAddressScreenClosure7x4x6(
    private val viewModel: EditAddressViewModel
) : (String) -> Unit {
    override fun invoke(tcNo: String) {
        if (tcNo.length <= 11) {
            viewModel.tcNo = tcNo
            viewModel.enableValidation()
            viewModel.tcNoError = null
        }
    }
}
