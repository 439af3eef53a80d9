/*
 * Stores the typed name only while it is at most 26 characters, so a 27th keystroke is dropped,
 * and clears the name error whenever the text is accepted.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x11(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 26) {
            viewModel.productInfoState.value =
                viewModel.productInfoState.value.copy(
                    nameSurname = text,
                    errorNameSurname = null
                )
        }
    }
}
