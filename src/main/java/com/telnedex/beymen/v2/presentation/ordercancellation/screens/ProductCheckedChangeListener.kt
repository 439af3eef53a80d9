/*
 * Handles the checkbox toggle of the product card at index. Checking adds or updates an entry with
 * no reason yet, unchecking removes the entry found for that index, and either way the
 * button-clicked flag is cleared.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem

class ProductCheckedChangeListener(
    private val viewModel: OrderCancellationViewModel,
    private val index: Int,
    private val item: CancellableOrderItem,
    private val isButtonClicked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The entry is looked up before the branch but is only used when unchecking.
        val existingCancellation = viewModel.selectedProducts.find { it?.index == index }

        if (isChecked) {
            viewModel.addOrUpdateProduct(ProductAndReasonForCancellation(index, item, null))
        } else {
            viewModel.selectedProducts.remove(existingCancellation)
        }
        // Clearing the flag hides the please-select alert in SelectProductsList until the flag is
        // set again.
        isButtonClicked.value = false
    }
}
