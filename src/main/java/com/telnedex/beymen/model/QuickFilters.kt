/*
 * Wraps the optional attribute option list that Gson reads from the AttributeOptionList key.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class QuickFilters (
        @SerializedName("AttributeOptionList")
        val attributeOptionList: List<AttributeOptionList>?
)
