/*
 * Carries a Code and Message pair that Gson maps from JSON.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class KoiInfo(
    @SerializedName("Code")
    var code:String,
    @SerializedName("Message")
    var message:String
)
