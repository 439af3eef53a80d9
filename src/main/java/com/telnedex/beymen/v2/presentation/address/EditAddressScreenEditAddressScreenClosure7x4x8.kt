/*
 * Company name handler: it stores the typed text, enables validation and clears any earlier
 * company error.
 */
package com.telnedex.beymen.v2.presentation.address

 class EditAddressScreenEditAddressScreenClosure7x4x8(
    private val viewModel: EditAddressViewModel
) : (String) -> Unit {
    override fun invoke(companyName: String) {
        viewModel.companyName = companyName
        viewModel.enableValidation()
        viewModel.companyNameError = null
    }
}
