/*
 * Maps a reply's uppercase Turkish JSON keys, such as BASARILI and ONAYKODU, to English-named
 * properties through Gson.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a key absent from the JSON stays null.
 */
data class IMFResponseModel(
    @SerializedName("BASARILI")
    var status: Boolean? = null,
    @SerializedName("MESAJ")
    var message: String? = null,
    @SerializedName("ONAYKODU")
    var oTPCode: String? = null,
    @SerializedName("QRKOD")
    var qRCode: String? = null,
    @SerializedName("KART_ID")
    var cardID: String? = null,
    @SerializedName("CCV")
    var cvv: String? = null,
    @SerializedName("TOPLAMPUAN")
    var totalPoints: Double? = null,
    @SerializedName("BAKIYE")
    var remainingAmount: Double? = null
)
