package com.telnedex.beymen.v2.presentation.orderreturn

/**
 * Removes the given photo from the single product's reason entry (index 0).
 */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x12(private val viewModel: OrderReturnViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        val incompleteProduct = viewModel.productReasons.find { it?.index == 0 }
        viewModel.removeReason(input, incompleteProduct)
    }
}
