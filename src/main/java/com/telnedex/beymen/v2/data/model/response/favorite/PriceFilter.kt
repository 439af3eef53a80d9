/*
 * Gson-mapped range for one attribute id; min and max stay strings, so callers must parse them
 * before comparing.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

data class PriceFilter(
    @SerializedName("attributeId")
    val attributeId: Int? = null,
    @SerializedName("min")
    val min: String? = null,
    @SerializedName("max")
    val max: String? = null
)
