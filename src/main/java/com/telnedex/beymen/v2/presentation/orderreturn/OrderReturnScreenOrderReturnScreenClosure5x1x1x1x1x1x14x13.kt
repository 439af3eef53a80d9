/*
 * Finds the product entry for the captured row and asks the view model to remove the given reason
 * from it.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

/** Handler for when a reason is removed */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x13(
    private val viewModel: OrderReturnViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Null entries are skipped by the safe call; no match gives null.
        val productAndReason = viewModel.productReasons.firstOrNull { it?.index == index }
        viewModel.removeReason(input, productAndReason)
    }
}
