/*
 * Stores the typed IBAN digits and nulls the IBAN error in one copy; the text is kept without a
 * country prefix, which the next-step check adds.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x10(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.productInfoState.value =
            viewModel.productInfoState.value.copy(
                ibanNumber = text,
                errorIbanNumber = null
            )
    }
}
