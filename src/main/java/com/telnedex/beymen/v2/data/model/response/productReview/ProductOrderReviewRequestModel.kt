/*
 * Request body pairing a store id with order items, whose entries may be null.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

data class ProductOrderReviewRequestModel(
    @SerializedName("storeId")
    val storeId: Int,
    @SerializedName("orderItems")
    val orderItems: List<ReviewOrderItem?>
)
