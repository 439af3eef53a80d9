/*
 * Gson model pairing an order id with a variant id, both non-null Ints.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

data class ReviewOrderItem(
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("variantId") val variantId: Int
)
