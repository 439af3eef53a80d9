/*
 * One cargo company choice; Code, Name and Logo are all nullable and default to null.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

data class AvailableCargoOptions(

    @SerializedName("Code")
    var code: String?=null,

    @SerializedName("Name")
    var name: String?=null,

    @SerializedName("Logo")
    var logo: String?=null
)
