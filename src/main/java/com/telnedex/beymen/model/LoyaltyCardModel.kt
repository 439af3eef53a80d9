/*
 * Maps a loyalty card number, its PIN, a phone number and an integer IsLoyaltyCard value to and
 * from JSON. Every field defaults to null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class LoyaltyCardModel (
        @SerializedName("LoyaltyCardNo")
        var loyaltyCardNo: String?= null,
        @SerializedName("LoyaltyCardPin")
        var loyaltyCardPin: String?= null,
        @SerializedName("PhoneNumber")
        var phoneNumber: String?= null,
        @SerializedName("IsLoyaltyCard")
        var isLoyaltyCard: Int?=null
)
