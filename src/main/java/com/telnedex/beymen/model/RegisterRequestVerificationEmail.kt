/*
 * Gson request body carrying an OTP and a RegisterRequestMain model; createMembership defaults to
 * true.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class RegisterRequestVerificationEmail(
    @SerializedName("createMembership")
    var createMembership: Boolean = true,
    @SerializedName("otp")
    var otp: String?,
    @SerializedName("model")
    var model: RegisterRequestMain? = null
)
