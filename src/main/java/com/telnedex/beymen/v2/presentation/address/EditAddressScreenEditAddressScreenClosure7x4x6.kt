package com.telnedex.beymen.v2.presentation.address

 class EditAddressScreenEditAddressScreenClosure7x4x6(
    private val viewModel: EditAddressViewModel
) : (String) -> Unit {
    /**
     * Input over 11 characters is ignored and the previous value kept.
     */
    override fun invoke(it: String) {
        if (it.length <= 11) {
            viewModel.tcNo = it
            viewModel.enableValidation()
            viewModel.tcNoError = null
        }
    }
}
