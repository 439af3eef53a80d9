/*
 * Serializable navigation destination; orderId is optional and defaults to null.
 */
package com.telnedex.beymen.v2.presentation.productReview

import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewScreenRoute(
    val orderId: Int? = null
)
