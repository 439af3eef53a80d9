/*
 * Composable content that draws one PromotionProductComponent in return mode for each promotion
 * item in the current UI state. Each item's info shows only when every promotion item is selected
 * and that item requires a return.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x15(
    private val uiState: State<OrderReturnUiState>,
    private val viewModel: OrderReturnViewModel
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Safe calls draw nothing while the response or its PromotionItems is null. Reading
        // uiState.value here makes this content recompose when the state changes.
        uiState.value.cancellableOrderItemsResponse?.PromotionItems?.forEach { item ->
            PromotionProductComponent(
                isReturn = true,
                item = item,
                isInfoVisible = viewModel.allPromotionItemsSelected() && item.isReturnRequired
            )
        }
    }
}
