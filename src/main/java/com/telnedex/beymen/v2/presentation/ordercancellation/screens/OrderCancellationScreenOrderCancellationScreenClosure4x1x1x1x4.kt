/*
 * Renders the promotion-products section under two gates: the response must contain promotion
 * items, and either no product is selected yet or the view model reports the main items as
 * selected. When both hold, it emits a 16 dp spacer and a titled block listing the items through
 * PromotionProductsGatedItems. Otherwise the list item renders nothing.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent

class OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x4(
    private val uiState: State<OrderCancellationUiState>,
    private val viewModel: OrderCancellationViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This is the same null-safe check as the other promotion section, so a null response or a
        // null list counts as no promotion items.
        if ((uiState.value.cancellableOrderItemsResponse?.PromotionItems?.isNotEmpty()) == true){
            // Promotion items are shown only when nothing is selected or the main items are selected
            if (viewModel.selectedProducts.size == 0 || viewModel.areMainItemsSelected()){
                Spacer(modifier = Modifier.height(16.dp))
                ReturnTitleComponent(
                    title = stringResource(R.string.promotion_products),
                    content = {
                        PromotionProductsGatedItems(uiState, viewModel)
                    }
                )
            }
        }
    }
}
