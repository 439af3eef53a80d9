/*
 * Composable list content that draws one return-mode PromotionProductComponent for each promotion
 * item, and draws nothing while the response or its PromotionItems is null.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x13(private val uiState: State<OrderReturnUiState>, private val viewModel: OrderReturnViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        uiState.value.cancellableOrderItemsResponse?.PromotionItems?.forEach { item ->
            PromotionProductComponent(
                isReturn = true,
                item = item,
                isInfoVisible = viewModel.allPromotionItemsSelected() && item.isReturnRequired,
            )
        }
    }
}
