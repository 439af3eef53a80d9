/*
 * Holds the immutable state of a return request summary screen: a loading flag, an optional error
 * message, and the loaded order items, chosen items, reasons, payment info and cancellation
 * result. Every field defaults to false or null, so an empty instance means nothing is loaded yet.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse

/**
 * Being a data class, a change is made with copy() on the fields that change, and two states are
 * equal when all eight fields are equal.
 */
data class ReturnRequestSummaryUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val cancellableOrderItemsResponse: CancellableOrderItemsResponse? = null,
    val selectedOrderItems: List<CancellableOrderItem>? = null,
    val productReasonModel: List<ProductReasonModel>? = null,
    val orderPaymentInfo: OrderPaymetInfoResponse? = null,
    val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?= null,
    val isCorporate: Boolean?= null
)
