/*
 * Gson fills this loyalty card detail from the JSON keys named in each annotation; every field is
 * mutable and defaults to null, so any key missing from the response stays null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also gives the class a no-argument constructor.
 */
data class LoyaltyCardDetailModel(

    @field:SerializedName("CardName")
    var cardName: String? = null,

    @field:SerializedName("CardNumber")
    var cardNumber: String? = null,

    @field:SerializedName("QrCode")
    var qrCode: String? = null,

    @field:SerializedName("TotalPoint")
    var totalPoint: Double? = null,

    @field:SerializedName("ReturnPoint")
    var returnPoint: Double? = null,

    @field:SerializedName("Histories")
    var histories: List<History>? = null,

    @field:SerializedName("HasExtre")
    var hasExtre: Boolean? = null,

    @field:SerializedName("ExtreDate")
    var extreDate: String? = null,

    @field:SerializedName("ExtreMailAddress")
    var extreMailAddress: String? = null
)
