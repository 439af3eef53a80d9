/*
 * Holds an OTP duration in seconds, kept as a nullable string.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class IMFResponseModelOTP(
    @SerializedName("durationInSeconds") var durationInSeconds: String? = null,
)
