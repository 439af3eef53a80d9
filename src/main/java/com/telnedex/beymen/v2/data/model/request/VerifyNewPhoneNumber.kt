/*
 * Gson request body pairing an OTP code with an optional campaign-messages opt-in flag.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class VerifyNewPhoneNumber(
    @SerializedName("otp")
    val otp: String?,
    @SerializedName("recieveBeymenCampaignMessages")
    val recieveBeymenCampaignMessages: Boolean?
)
