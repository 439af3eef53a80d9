/*
 * Wraps the review-state items; both the list and its entries may be null.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

data class ProductOrderReviewResponseModel(
    @SerializedName("items")
    val items: List<ProductOrderReviewItem?>? = null
)
