/*
 * Looks up this row's current product entry, hands the typed reason and that entry to the view
 * model, then clears the row's photo error.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState

/** Handler for when a reason is added - clears photo error */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x12(
    private val viewModel: OrderReturnViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Gives null when no entry has this index, and that null is passed to addReason unchanged.
        val productAndReason = viewModel.productReasons.firstOrNull { it?.index == index }
        viewModel.addReason(input, productAndReason)
        viewModel.updatePhotoError(ErrorState(index, null))
    }
}
