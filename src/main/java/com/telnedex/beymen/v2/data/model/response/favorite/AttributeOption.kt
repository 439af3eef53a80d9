/*
 * Models one option of a filter attribute that Gson parses, with its checked state and count.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers must null-check isChecked and docCount before use.
 */
data class AttributeOption(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("valueText")
    val valueText: String? = null,
    @SerializedName("isChecked")
    val isChecked: Boolean? = null,
    @SerializedName("friendlyUrl")
    val friendlyUrl: String? = null,
    @SerializedName("docCount")
    val docCount: Int? = null
)
