/*
 * Stores the typed invoice or order number in the shared state with no length cap; there is no
 * error field to clear, since the next-step check does not test it.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x7(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.productInfoState.value =
            viewModel.productInfoState.value.copy(invoiceOrOrderNumber = text)
    }
}
