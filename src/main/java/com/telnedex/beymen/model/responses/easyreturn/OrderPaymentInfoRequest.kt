/*
 * Pairs an order id with item ids; property names carry no serialized-name annotations.
 */
package com.telnedex.beymen.model.responses.easyreturn

data class OrderPaymentInfoRequest(
    val OrderId: Int,
    val OrderItemIds: List<Int>
)
