/*
 * Renders the promotion-products section as a lazy-list item, but only when the current UI state's
 * response holds at least one promotion item. The section lists those items through
 * PromotionProductsItems, using the same state and view model.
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

class OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x2(
    private val uiState: State<OrderCancellationUiState>,
    private val viewModel: OrderCancellationViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null anywhere in the chain makes the left side null, and null == true is false. So a
        // missing response, a missing PromotionItems or an empty list all hide the section, spacer
        // included.
        if((uiState.value.cancellableOrderItemsResponse?.PromotionItems?.isNotEmpty()) == true ){
            Spacer(modifier = Modifier.height(16.dp))
            ReturnTitleComponent(
                title = stringResource(R.string.promotion_products),
                content = {
                    PromotionProductsItems(uiState,viewModel)
                }
            )
        }
    }
}
