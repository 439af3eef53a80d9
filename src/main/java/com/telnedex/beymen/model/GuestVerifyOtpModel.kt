/*
 * Wraps a one-time code under the JSON key "otp"; it may be null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class GuestVerifyOtpModel(
    @SerializedName("otp")
    var otp: String?
)
