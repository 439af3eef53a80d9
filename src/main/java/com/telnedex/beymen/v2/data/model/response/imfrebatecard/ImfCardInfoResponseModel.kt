/*
 * Holds a parsed card-info reply. Gson fills each property from the JSON key named in its
 * SerializedName, so a Kotlin property can be renamed freely, but each key string must match the
 * incoming JSON exactly.
 */
package com.telnedex.beymen.v2.data.model.response.imfrebatecard

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so any key missing from the JSON stays
 * null and callers must null-check. status and isSucceed, like message and error, come from
 * separate keys and are not tied together here.
 */
data class ImfCardInfoResponseModel(
    @SerializedName("BASARILI")
    var status: Boolean? = null,
    @SerializedName("MESAJ")
    var message: String? = null,
    @SerializedName("ONAYKODU")
    var otpCode: String? = null,
    @SerializedName("QRKOD")
    var qrCode: String? = null,
    @SerializedName("KART_ID")
    var cardId: String? = null,
    @SerializedName("CCV")
    var cvv: String? = null,
    @SerializedName("TOPLAMPUAN")
    var totalPoints: Double? = null,
    @SerializedName("BAKIYE")
    var remainingAmount: Double? = null,
    @SerializedName("Balance")
    var balance: Float? = null,
    @SerializedName("MaxIMFAmount")
    var maxIMFAmount: Double? = null,
    @SerializedName("IsOneCardVisible")
    var isOneCardVisible: Boolean? = null,
    @SerializedName("IsGiftCardVisible")
    var isGiftCardVisible: Boolean? = null,
    @SerializedName("IsIMFCardVisible")
    var isIMFCardVisible: Boolean? = null,
    @SerializedName("IMFCardInfoText")
    var iMFCardInfoText: String? = null,
    @SerializedName("Error")
    var error: String? = null,
    @SerializedName("IsSucceed")
    var isSucceed: Boolean? = null,
    @SerializedName("IMFCardNo")
    var imfCardNo: String? = null
)
