package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

/** Handler for when a product is selected - resets both return reason and desc errors for index 0 */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x9(
    private val viewModel: OrderReturnViewModel
) : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(productAndReason: ProductAndReasonForCancellation) {
        viewModel.upsertProduct(productAndReason)
        // Index 0 is fixed here, so only the first entry's reason and description errors are
        // cleared, whatever productAndReason holds.
        viewModel.updateReturnReasonError(ErrorState(0, null))
        viewModel.updateReasonDescError(ErrorState(0, null))
    }
}
