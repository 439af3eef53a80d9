/*
 * Reports whether email and phone are verified, with optional phone and email strings, read from
 * JSON.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class OtpRequiredResult(
    @SerializedName("IsEmailVerified")
    var IsEmailVerified: Boolean,
    @SerializedName("IsPhoneVerified")
    var IsPhoneVerified: Boolean,
    @SerializedName("Phone")
    var Phone: String? = null,
    @SerializedName("Email")
    var Email:String? = null
)
