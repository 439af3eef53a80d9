/*
 * Records the chosen product and reason in the view model first, then clears both validation
 * errors tied to this row's index, so the row shows no stale error after a new choice.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

/** Handler for when a product is selected - clears return reason and desc errors */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x10(
    private val viewModel: OrderReturnViewModel,
    private val index: Int
) : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(productAndReason: ProductAndReasonForCancellation) {
        viewModel.upsertProduct(productAndReason)
        // The captured index, not any index inside the argument, picks which row's errors are
        // reset.
        viewModel.updateReturnReasonError(ErrorState(index, null))
        viewModel.updateReasonDescError(ErrorState(index, null))
    }
}
