/*
 * Holds one basket variant read by Gson from JSON: its id, attribute list, whether it is selected,
 * and its quantity.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.SerializedName

data class VariantItemV2(
        @SerializedName("Id")
        var id: Int? = null,
        @SerializedName("Attributes")
        var attributes: List<AttributeItemV2>? = null,
        @SerializedName("IsSelected")
        var isSelected: Boolean? = null,
        @SerializedName("Quantity")
        var quantity: Int? = null
)
