/*
 * Draws the refund-amount item of the return summary list: a 16 dp gap followed by
 * AmountToRefundedComponent fed with the captured payment info.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.v2.presentation.returnrequest.components.AmountToRefundedComponent

internal class ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x5(
    private val orderPaymentInfo: OrderPaymetInfoResponse?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The spacer is always emitted and the payment info is passed on even when null, so this
        // item never collapses.
        Spacer(modifier = Modifier.height(16.dp))
        //amount to be refunded
        AmountToRefundedComponent(orderPaymentInfo = orderPaymentInfo)
    }
}
