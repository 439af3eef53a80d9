/*
 * Gson-mapped filter pairing one Attribute with its list of AttributeOption choices; either may be
 * null.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("attribute")
    val attribute: Attribute? = null,
    @SerializedName("attributeOptionList")
    val attributeOptionList: List<AttributeOption>? = null
)
