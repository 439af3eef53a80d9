/*
 * Holds one variant choice in basket history, filled by Gson from the annotated JSON keys.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its field null, including isSelected and quantity.
 */
data class BasketHistoryVariantItem(
    @SerializedName("VariantId")
    var variantId: Int? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,
    @SerializedName("Quantity")
    var quantity: Int? = null,
    @SerializedName("DisplayName")
    var displayName: String? = null,
    @SerializedName("ValueText")
    var valueText: String? = null
)
