/*
 * Carries an update response mapped from JSON by Gson: a nullable error flag and an error message.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class HopiUpdateResult (
    @SerializedName("HasError")
    var isHasError: Boolean?=null,
    @SerializedName("ErrorMessage")
    var errorMessage: String?=null
)
