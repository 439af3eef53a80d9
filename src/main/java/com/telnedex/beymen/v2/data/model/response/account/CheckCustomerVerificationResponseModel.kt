/*
 * Carries a customer's email and phone verification flags, which Gson reads from PascalCase keys.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName

/**
 * Phone, email and the image URL default to null. Email and the URL stay mutable after parsing.
 */
data class CheckCustomerVerificationResponseModel(

    @SerializedName("IsEmailVerified")
    val isEmailVerified: Boolean,

    @SerializedName("IsPhoneVerified")
    val isPhoneVerified: Boolean,

    @SerializedName("Phone")
    val phone: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("OneCardImagesNotVerifiedUrlMobile")
    var oneCardImagesNotVerifiedUrlMobile: String? = null

)
