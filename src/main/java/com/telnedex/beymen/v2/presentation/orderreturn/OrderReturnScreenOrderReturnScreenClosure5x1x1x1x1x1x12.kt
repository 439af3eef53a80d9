package com.telnedex.beymen.v2.presentation.orderreturn

/**
 * Removes the given reason from the first product reason whose quantity is 0.
 */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x12(private val viewModel: OrderReturnViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        // Tüm ürünlerde quantity 0 olanı bul ve removeReason fonksiyonunu çağır
        val incompleteProduct = viewModel.productReasons.find { it?.quantity == 0 }
        viewModel.removeReason(input, incompleteProduct)
    }
}
