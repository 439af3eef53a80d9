/*
 * Emits one PromotionProductComponent per promotion item in the current response, and nothing when
 * the response or its list is null. Each item's info visibility follows whether the view model
 * reports the main items as selected.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent

@Composable
fun PromotionProductsItems(uiState: State<OrderCancellationUiState>, viewModel: OrderCancellationViewModel) {
    for(item in uiState.value.cancellableOrderItemsResponse?.PromotionItems ?: emptyList()){
        PromotionProductComponent(item = item, isInfoVisible = viewModel.areMainItemsSelected())
    }
}
