/*
 * Stores typed product width into the shared product-info state only while the text is at most 10
 * characters, so an 11th keystroke is dropped and the old value stays.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x4(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 10) {
            viewModel.productInfoState.value =
                viewModel.productInfoState.value.copy(productWidth = text)
        }
    }
}
