/*
 * Holds one recommendation widget as Gson reads it from the keys WidgetName and Data; the Data
 * items may be null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class RecommendedProductsResponse(
    @SerializedName("WidgetName")
    val widgetName: String? = null,
    @SerializedName("Data")
    val data: List<RecommendedProductsResponseData?>? = null
)
