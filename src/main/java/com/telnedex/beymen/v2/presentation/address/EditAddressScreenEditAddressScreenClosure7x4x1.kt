/*
 * Click handler that always switches the invoice type to individual; the Boolean argument is
 * ignored.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.util.InvoiceType

internal class EditAddressScreenEditAddressScreenClosure7x4x1(
    private val viewModel: EditAddressViewModel,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        viewModel.changeInvoiceType(InvoiceType.INDIVIDUAL)
    }
}
