/*
 * Acts as a callback that stores a typed selling price and clears its error, but only when the
 * text is empty or a plain decimal number; any other input is ignored.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x5(private val viewModel: RebornApplicationFormViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        // For example, "12", "12." and "12.5" pass, while ".5", "1,5" and any 21-character string
        // are dropped.
        if (newText.isEmpty() || (
                newText != "," &&
                    newText != "." &&
                    newText.length <= 20 &&
                    newText.matches(Regex("^\\d+(\\.\\d*)?$"))
                )
        ) {
            viewModel.productInfoState.value = viewModel.productInfoState.value.copy(
                sellingPrice = newText,
                errorSellingPrice = null
            )
        }
    }
}
