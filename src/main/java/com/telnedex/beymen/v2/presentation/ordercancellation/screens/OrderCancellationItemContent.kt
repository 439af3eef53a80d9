/*
 * Renders the product card for the item at index 0 as a composable lambda. It reads that item's
 * selected reason and error text from the view model, and the reason list from the UI state.
 * Choosing a reason writes the choice back through the view model and clears that index's error.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.components.ProductCardWithCancellationReasonComponent

// Card of the first cancellable product together with its selected reason and error state
internal class OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x1x1(
    private val items: List<CancellableOrderItem>,
    private val viewModel: OrderCancellationViewModel,
    private val uiState: State<OrderCancellationUiState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Requires a non-empty list, since items[0] throws IndexOutOfBoundsException when items is
        // empty.
        val item = items[0]
        val selectedProduct = viewModel.selectedProducts.firstOrNull { it?.index == 0 }
        // A null reason list in the state falls back to an empty list, so the dropdown shows no
        // choices instead of failing.
        val cancelReasons: List<CancelReasonsItem> = uiState.value.cancelReasonsItem ?: emptyList()
        // An error counts only when an entry for index 0 exists and its errorText is non-null. A
        // missing entry means no error.
        val isError = viewModel.errorStates.firstOrNull { it?.index == 0 }?.errorText != null
        val errorMessage = viewModel.errorStates.firstOrNull { it?.index == 0 }?.errorText

        // The checkbox is hidden and passed as checked. The dropdown callback stores the chosen
        // product and reason, then sends ErrorState(0, null) to clear the index-0 error.
        ProductCardWithCancellationReasonComponent(
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            item = item,
            index = 0,
            checkBoxVisibility = false,
            onCheckValue = true,
            onCheckedChange = {},
            value = selectedProduct,
            list = cancelReasons,
            isError = isError,
            errorText = errorMessage,
            onClickDropDownItem = { productAndReason ->
                viewModel.addOrUpdateProduct(productAndReason)
                viewModel.updateErrorFieldReasonCancellation(ErrorState(0, null))
            }
        )
    }
}
