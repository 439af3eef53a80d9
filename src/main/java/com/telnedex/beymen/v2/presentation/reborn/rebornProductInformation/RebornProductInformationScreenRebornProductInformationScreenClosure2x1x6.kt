/*
 * Stores the typed purchase-source text and nulls its error in the same copy, so a message set by
 * the next-step check disappears as soon as the user types.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x6(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.productInfoState.value =
            viewModel.productInfoState.value.copy(
                purchaseProductFromBeymen = text,
                errorPurchaseProductFromBeymen = null
            )
    }
}
