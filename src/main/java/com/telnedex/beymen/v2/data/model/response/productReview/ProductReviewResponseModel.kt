/*
 * Wraps one page of ProductReviewItem entries with paging counts and an information text, as Gson
 * maps them from JSON.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so items may be null rather than empty when the key is absent.
 */
data class ProductReviewResponseModel(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("informationText") val informationText: String? = null,
    @SerializedName("items") val items: List<ProductReviewItem>? = null

)
