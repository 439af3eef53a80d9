/*
 * Stores typed product notes into the shared product-info state with no length cap and no error to
 * clear, since the next-step check ignores notes.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x5(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.productInfoState.value =
            viewModel.productInfoState.value.copy(productNotes = text)
    }
}
