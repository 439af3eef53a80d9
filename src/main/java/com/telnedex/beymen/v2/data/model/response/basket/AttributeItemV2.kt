/*
 * Models one attribute entry that Gson fills from JSON keys such as CodeName; each property stays
 * null when its key is missing.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.SerializedName

data class AttributeItemV2(
    @SerializedName("CodeName")
    var codeName: String? = null,
    @SerializedName("DisplayName")
    var displayName: String? = null,
    @SerializedName("DisplayOrder")
    var displayOrder: Int? = null,
    @SerializedName("ValueText")
    var valueText: String? = null
)
