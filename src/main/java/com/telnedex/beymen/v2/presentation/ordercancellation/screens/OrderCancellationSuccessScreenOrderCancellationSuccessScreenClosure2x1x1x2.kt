package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent

// List item showing the promotion items of the cancelled order
internal class OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1x2(
    private val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?
) {

    /**
     * Renders the promotion items of the cancellation as read-only entries.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The title shows even when there are no promotion items.
        ReturnTitleComponent(stringResource(id = R.string.promotion_products)) {
            // A null response or list renders nothing under the title. Items are shown without the
            // notice.
            cancelReturnOrderItemResponse?.PromotionItems?.forEach { item ->
                PromotionProductComponent(isReturn = false, item = item, isInfoVisible = false)
            }
        }
    }
}
