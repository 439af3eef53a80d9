/*
 * Serializable value with the same nullable product, variant and order ids, so they encode and
 * decode together as one route.
 */
package com.telnedex.beymen.v2.presentation.productReview

import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewChoiceRoute(
    val productId: Int?,
    val variantId: Int?,
    val orderId: Int?
)
