/*
 * Maps a Gson response envelope: a Data payload, an IsSucceeded flag and untyped ErrorMessages.
 */
package com.telnedex.beymen.v2.data.model.response.deleteaccount

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null fields null when a key is missing.
 */
data class DeleteAccountShowOtpResponseModel(
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("IsSucceeded")
    val isSucceeded: Boolean,
    @SerializedName("ErrorMessages")
    val errorMessages: List<Any>
)
