/*
 * Callback for a product-and-reason choice: it inserts or replaces the entry through
 * upsertProduct, then resets the reason-description error to ErrorState(0, null).
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x10(private val viewModel: OrderReturnViewModel) : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(productAndReason: ProductAndReasonForCancellation) {
        viewModel.upsertProduct(productAndReason)
        viewModel.updateReasonDescError(ErrorState(0, null))
    }
}
