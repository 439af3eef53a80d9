/*
 * Describes one product entry in a review list: order, variant and review status ids plus display
 * fields such as name, brand and image.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so an object missing any key still deserializes and callers must
 * null-check each value.
 */
data class ProductReviewItem(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("variantId") val variantId: Int? = null,
    @SerializedName("reviewStatusId") val reviewStatusId: Int? = null,
    @SerializedName("reviewStatusDesc") val reviewStatusDesc: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("productImage") val productImage: String? = null,
    @SerializedName("productUrl") val productUrl: String? = null

)
