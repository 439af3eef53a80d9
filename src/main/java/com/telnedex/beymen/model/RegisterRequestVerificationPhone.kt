/*
 * Gson request body carrying an OTP and a RegisterRequestMain model; otp has no default, so every
 * caller must pass it.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class RegisterRequestVerificationPhone(
    @SerializedName("createMembership")
    var createMembership: Boolean = true,
    @SerializedName("otp")
    var otp: String?,
    @SerializedName("model")
    var model: RegisterRequestMain? = null,
    @SerializedName("newEmailAdded")
    var newEmailAdded: Boolean = false
)
