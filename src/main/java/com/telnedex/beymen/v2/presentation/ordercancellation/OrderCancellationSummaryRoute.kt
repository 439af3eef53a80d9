/*
 * Serializable holder for the products chosen for cancellation with their reasons, the order id
 * and the promotion products; both lists are nullable, and the first may contain null entries.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation

import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import kotlinx.serialization.Serializable

@Serializable
data class OrderCancellationSummaryRoute(
    val productAndReasonForCancellation: List<ProductAndReasonForCancellation?>?,
    val orderId: Int,
    val promotionProducts: ArrayList<CancellableOrderItem>?
)
