/*
 * Tax office input handler: stores the text, turns validation on, then clears any shown tax office
 * error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressScreenEditAddressScreenClosure7x4x10(
    private val viewModel: EditAddressViewModel,
) : (String) -> Unit {
    override fun invoke(taxOffice: String) {
        viewModel.taxOffice = taxOffice
        viewModel.enableValidation()
        viewModel.taxOfficeError = null
    }
}
