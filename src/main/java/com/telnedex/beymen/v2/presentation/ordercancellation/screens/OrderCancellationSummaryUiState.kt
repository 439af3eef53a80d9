/*
 * Immutable snapshot of the summary screen state. Its defaults describe the first state: not
 * loading, no error, and neither payment info nor a cancel response yet.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse

data class OrderCancellationSummaryUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val orderPaymentInfo: OrderPaymetInfoResponse? = null,
    val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null
)
