/*
 * Carries filter visibility and selection flags, plus an optional nested PriceFilter, as Gson
 * parses them.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

/**
 * The flags are typed String, not Boolean, so a JSON true arrives as the text "true" and callers
 * must compare strings; any missing key leaves null.
 */
data class CustomFilters(
    @SerializedName("showDiscountedProductFilter")
    val showDiscountedProductFilter: String? = null,
    @SerializedName("showTwentyFourHoursCargoFilter")
    val showTwentyFourHoursCargoFilter: String? = null,
    @SerializedName("showOnlyInStockFilter")
    val showOnlyInStockFilter: String? = null,
    @SerializedName("onlyInStockFilterSelected")
    val onlyInStockFilterSelected: String? = null,
    @SerializedName("showOnlyReducedPricesFilter")
    val showOnlyReducedPricesFilter: String? = null,
    @SerializedName("onlyReducedPricesFilterSelected")
    val onlyReducedPricesFilterSelected: String? = null,
    @SerializedName("priceFilter")
    val priceFilter: PriceFilter? = null
)
