/*
 * Maps a JSON response onto Gson-annotated fields. Each property reads the capitalized key named
 * in @SerializedName, is marked @Expose, and stays null when its key is absent.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @Expose
    @SerializedName("Success")
    var success: Boolean? = null,
    @Expose
    @SerializedName("Message")
    var message: String? = null,

    @Expose
    @SerializedName("Result")
    var result: ForceUpdateResultModel? = null,

    @Expose
    @SerializedName("Exception")
    var exception: String? = null,

    @Expose
    @SerializedName("IsOriginFromCheckout")
    var isOriginFromCheckout: Boolean? = null
)
