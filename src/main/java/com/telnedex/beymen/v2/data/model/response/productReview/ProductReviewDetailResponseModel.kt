/*
 * Holds one product's review detail as Gson maps it from JSON. Every property is nullable, so a
 * missing key leaves it null rather than failing.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the property page from the JSON key productId, and reviewProduct from the snake_case
 * key review_product.
 */
data class ProductReviewDetailResponseModel(
    @SerializedName("productId") val page: Int? = null,
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("variantId") val variantId: Int? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("productImage") val productImage: String? = null,
    @SerializedName("productUrl") val productUrl: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("review_product") val reviewProduct: Boolean? = null,
    @SerializedName("reviewChoices") val reviewChoices: List<ReviewChoice>? = null

)
