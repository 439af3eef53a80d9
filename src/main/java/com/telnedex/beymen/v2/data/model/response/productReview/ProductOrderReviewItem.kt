/*
 * Describes the review state of one ordered product, identified by its product, order and variant
 * ids.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null and callers must null-check each one.
 */
data class ProductOrderReviewItem(
    @SerializedName("productId")
    val productId: Int? = null,
    @SerializedName("orderId")
    val orderId: Int? = null,
    @SerializedName("variantId")
    val variantId: Int? = null,
    @SerializedName("reviewStatusId")
    val reviewStatusId: Int? = null,
    @SerializedName("reviewStatusDesc")
    val reviewStatusDesc: String? = null
)
