/*
 * Fills a lazy list with the order cancellation success content, in this order: a fixed header
 * item, an item built from the cancel response, an optional promotions item, and a refund amount
 * item. The response may be null, and then every item except the promotions one is still added.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.returnrequest.components.AmountToRefundedComponent

internal class OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1(
    private val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletonsOrderCancellationSuccessScreenKt.lambda_orderCancellationSuccess_content)

        scope.item(content = { OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1x1(cancelReturnOrderItemResponse)(this) })

        // Skipped when the response or its PromotionItems is null or empty.
        if (cancelReturnOrderItemResponse?.PromotionItems.isNullOrEmpty().not()) {
            scope.item(content = { OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1x2(cancelReturnOrderItemResponse)(this) })
        }

        scope.item { AmountToRefundedComponent(cancelReturnOrderItemResponse?.PaymentInfo) }
    }
}
