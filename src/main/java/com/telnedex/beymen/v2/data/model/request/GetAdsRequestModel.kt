/*
 * Gson request body for fetching ads, describing the page, store, session, search and products the
 * ads are requested for.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productListResponse.EvvinixAdFilter

/**
 * Every field is nullable with no default, so callers must pass each one, even if only as null;
 * unless the Gson instance is set to serialize nulls, null fields are left out of the JSON, and
 * evvinixAdFilter is written as a nested object.
 */
data class GetAdsRequestModel(
    @SerializedName("platform")
    val platform: Int?,
    @SerializedName("pageType")
    val pageType: Int?,
    @SerializedName("storeId")
    val storeId: Int?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("searchKey")
    val searchKey: String?,
    @SerializedName("languageCode")
    val languageCode: String?,
    @SerializedName("products")
    val products: List<Int>?,
    @SerializedName("evvinixAdFilter")
    val evvinixAdFilter: EvvinixAdFilter?,
    @SerializedName("productListDisplayMode")
    val productListDisplayMode: Int?,
    @SerializedName("pageNumber")
    val pageNumber: Int?,
)
