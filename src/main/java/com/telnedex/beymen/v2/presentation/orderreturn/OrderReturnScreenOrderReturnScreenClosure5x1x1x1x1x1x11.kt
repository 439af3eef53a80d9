package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState

/**
 * Adds the given reason to the first product reason whose quantity is 0, then clears the photo
 * error.
 */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x11(private val viewModel: OrderReturnViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        // Tüm ürünlerde quantity 0 olanı bul ve addReason fonksiyonunu çağır
        val incompleteProduct = viewModel.productReasons.find { it?.quantity == 0 }
        viewModel.addReason(input, incompleteProduct)
        viewModel.updatePhotoError(ErrorState(0, null))
    }
}
