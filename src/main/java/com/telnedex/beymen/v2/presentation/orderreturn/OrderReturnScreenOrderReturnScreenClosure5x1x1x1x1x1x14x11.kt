/*
 * Upserts the row's product-and-reason choice into the view model, then clears only the
 * reason-description error for the captured index; this handler leaves the return-reason error
 * untouched.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

/** Handler for when a product is selected - clears return reason desc error */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x11(
    private val viewModel: OrderReturnViewModel,
    private val index: Int
) : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(productAndReason: ProductAndReasonForCancellation) {
        // The argument is passed through unchanged.
        viewModel.upsertProduct(productAndReason)
        viewModel.updateReasonDescError(ErrorState(index, null))
    }
}
