/*
 * Holds one order id, which serializers name OrderId because it has no annotation.
 */
package com.telnedex.beymen.model.responses.easyreturn

data class OrderItemRequest(
    val OrderId: Int
)
