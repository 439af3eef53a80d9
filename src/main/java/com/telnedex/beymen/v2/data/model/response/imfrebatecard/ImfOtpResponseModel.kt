/*
 * Gson reads durationInSeconds as a String, so callers must convert it before any numeric use.
 */
package com.telnedex.beymen.v2.data.model.response.imfrebatecard

import com.google.gson.annotations.SerializedName

data class ImfOtpResponseModel(
    @SerializedName("durationInSeconds")
    var durationInSeconds: String? = null
)
