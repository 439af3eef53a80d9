/*
 * Gson-serialized query for one page of favorite products. It combines sort order, price bounds,
 * boolean filters, free text, filter strings and pending favorite actions. Only limit and offset
 * have no defaults, so every caller must supply the page window. All other fields fall back to the
 * values shown.
 */
package com.telnedex.beymen.v2.data.model.request.favorite

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.presentation.utils.FavoriteAction

/**
 * The last four JSON keys are capitalized, unlike the others, so any renaming must keep these
 * SerializedName strings exactly as they are.
 */
data class FavoriteProductsRequest(
    @SerializedName("order")
    val order: String? = null,
   @SerializedName("maxPrice")
    val maxPrice: Double? = null,
    @SerializedName("minPrice")
    val minPrice: Double? = null,
    @SerializedName("onlyReducedPrices")
    val onlyReducedPrices: Boolean = false, // false
    @SerializedName("onlyInStock")
    val onlyInStock: Boolean = false, // false
    @SerializedName("isTwentyFourHoursCargo")
    val isTwentyFourHoursCargo: Boolean = false, // false
    @SerializedName("isDiscountedProducts")
    val isDiscountedProducts: Boolean = false, // false
    @SerializedName("queryText")
    val queryText: String? = null,
    @SerializedName("queryFilters")
    val queryFilters: List<String> = emptyList(),
    @SerializedName("favoriteProducts")
    val favoriteProducts: List<FavoriteAction> = emptyList(),
    @SerializedName("storeId")
    val storeId: Int = 1, // 1
    @SerializedName("deviceType")
    val deviceType: String = "N", // N
    @SerializedName("isFirstPageRequest")
    val isFirstPageRequest: Boolean = true, // true
   @SerializedName("IncludeFacets")
    val includeFacets: Boolean = true, // true
    @SerializedName("IncludeDocuments")
    val includeDocuments: Boolean = true,
    @SerializedName("Limit")
    val limit: Int,
    @SerializedName("Offset")
    val offset: Int,
)
