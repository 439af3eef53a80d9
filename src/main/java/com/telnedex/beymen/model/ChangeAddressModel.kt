/*
 * Gson-mapped order ID with an OTP code and a nullable guest tracking token.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class ChangeAddressModel(
    @SerializedName("OrderId")
    var orderId: Int,

    @SerializedName("otpCode")
    var otpCode: String,

    @SerializedName("GuestTrackingToken")
    var guestTrackingToken: String?
)
