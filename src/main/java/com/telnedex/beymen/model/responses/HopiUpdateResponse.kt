/*
 * Maps the capitalized Success, Message and Result JSON keys of a Hopi update reply onto nullable
 * properties through Gson.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.HopiUpdateResult

data class HopiUpdateResponse(
    @SerializedName("Success")
    var isSuccess: Boolean? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Result")
    var result: HopiUpdateResult? = null
)
