/*
 * Carries the nullable product, variant and order ids for a review choice.
 */
package com.telnedex.beymen.v2.presentation.productReview

data class ProductReviewChoiceData(
    val productId: Int?,
    val variantId: Int?,
    val orderId: Int?
)
