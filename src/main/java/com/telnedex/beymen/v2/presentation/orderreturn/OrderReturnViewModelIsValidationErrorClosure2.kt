package com.telnedex.beymen.v2.presentation.orderreturn

/**
 * Returns `true` if any validation error collection is non-empty or
 * [OrderReturnViewModel.productReasons] is empty.
 */
internal class OrderReturnViewModelIsValidationErrorClosure2(
    private val viewModel: OrderReturnViewModel
) : () -> Boolean {

    /**
     * An empty selection counts as an error, so nothing can pass validation without at least one
     * product.
     */
    override fun invoke(): Boolean =
        viewModel.returnReasonErrors.isNotEmpty() ||
            viewModel.productReasons.isEmpty() ||
            viewModel.reasonDescErrors.isNotEmpty() ||
            viewModel.photoErrors.isNotEmpty()
}
