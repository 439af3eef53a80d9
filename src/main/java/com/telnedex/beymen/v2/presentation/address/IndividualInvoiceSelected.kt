/*
 * Switches the invoice type to individual whenever called; the checked flag passed in is not read.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.util.InvoiceType

internal class IndividualInvoiceSelected(
    private val viewModel: AddAddressViewModelV2
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.selectInvoiceType(InvoiceType.INDIVIDUAL)
    }
}
