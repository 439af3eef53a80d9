package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState

/**
 * Adds the given photo to the single product's reason entry (index 0), then clears the photo
 * error.
 */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x11(private val viewModel: OrderReturnViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        val incompleteProduct = viewModel.productReasons.find { it?.index == 0 }
        viewModel.addReason(input, incompleteProduct)
        viewModel.updatePhotoError(ErrorState(0, null))
    }
}
