/*
 * Holds a guest user's email and phone verification status, mapped from JSON keys by Gson; missing
 * flags default to false and missing contacts to null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GuestUserCheckCustomerVerificationResponse(
    @SerializedName("IsEmailVerified")
    val isEmailVerified: Boolean = false,

    @SerializedName("IsPhoneVerified")
    val isPhoneVerified: Boolean = false,

    @SerializedName("GuestEmail")
    val guestEmail: String? = null,

    @SerializedName("GuestPhone")
    var guestPhone: String? = null
) : Serializable
