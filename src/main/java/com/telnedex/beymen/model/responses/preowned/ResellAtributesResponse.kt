/*
 * Gson fills these from JSON keys named in SerializedName.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

/**
 * The two flags are nullable with a default of false; isMandatory's key is lower camel case,
 * unlike the other keys.
 */
data class ResellAtributesResponse(

    @SerializedName("Id")
    var id: Int,

    @SerializedName("DisplayName")
    var displayName: String,

    @SerializedName("DisplayCode")
    var displayCode: String,

    @SerializedName("IsDisabled")
    var isDisabled: Boolean? = false,

    @SerializedName("AttributeOptions")
    var attributeOptions:List<AttributeOption>,

    @SerializedName("isMandatory")
    var isMandatory: Boolean? = false

)
