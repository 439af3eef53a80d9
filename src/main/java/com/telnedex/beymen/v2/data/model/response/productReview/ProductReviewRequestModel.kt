/*
 * Carries the store, order, product, variant and chosen review option ids under their JSON key
 * names.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

/**
 * All five ids are non-null Ints with no defaults, so each must be supplied at construction.
 */
data class ProductReviewRequestModel(
    @SerializedName("storeId") val storeId: Int,
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("productId") val productId: Int,
    @SerializedName("variantId") val variantId: Int,
    @SerializedName("reviewChoiceId") val reviewChoiceId: Int

)
