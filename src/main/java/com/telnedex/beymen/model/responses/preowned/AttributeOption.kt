/*
 * Models one attribute option parsed from JSON by Gson, plus local selection and label fields.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields are matched by their Kotlin names.
 */
data class AttributeOption(
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("DisplayCode")
    var displayCode: String,
    @SerializedName("DisplayName")
    var displayName: String,
    var isSelected: Boolean = false,
    var label:String? = null,
    var labelCode:String? = null,
    var otherBrandText:String? = null,
)
