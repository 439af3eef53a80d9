package com.telnedex.beymen.v2.presentation.ordercancellation

import kotlinx.serialization.Serializable

/**
 * Route to the cancellation screen; both arguments are optional and default to null.
 */
@Serializable
data class OrderCancellationRoute(
    val orderId: String? = null,
    val sellerCode: String? = null,
)
