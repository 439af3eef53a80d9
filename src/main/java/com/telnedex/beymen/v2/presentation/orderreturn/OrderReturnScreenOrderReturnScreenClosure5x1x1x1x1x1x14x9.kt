/*
 * Reacts to a product checkbox toggle. Checking upserts a fresh entry for this row, and unchecking
 * removes the existing one. Either way, the button-clicked flag is reset.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.MutableState

import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

/** Handler for when product is checked */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x9(
    private val viewModel: OrderReturnViewModel,
    private val index: Int,
    private val item: CancellableOrderItem,
    private val isButtonClicked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val productAndReason = viewModel.productReasons.firstOrNull { it?.index == index }
        if (selected) {
            // The new entry is built with a null third argument, so this call sets no reason.
            viewModel.upsertProduct(ProductAndReasonForCancellation(index, item, null))
        } else {
            // With no matching entry, remove is called with null.
            viewModel.productReasons.remove(productAndReason)
        }
        // Runs on both branches, so every toggle clears the flag.
        isButtonClicked.value = false
    }
}
