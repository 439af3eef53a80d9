/*
 * Carries the reply to using a rebate card balance: visibility flags for three card kinds, plus
 * the IMF card amount and info text.
 */
package com.telnedex.beymen.v2.data.model.response.basketimfcards

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so callers must handle absent keys.
 */
data class UseRebateCardBalanceResponseModel(
    @SerializedName("IsOneCardVisible")
    var isOneCardVisible: Boolean? = null,
    @SerializedName("IsGiftCardVisible")
    var isGiftCardVisible: Boolean? = null,
    @SerializedName("IsIMFCardVisible")
    var isIMFCardVisible: Boolean? = null,
    @SerializedName("IMFCardAmount")
    var imfCardAmount: Float? = null,
    @SerializedName("IMFCardInfoText")
    var imfCardInfoText: String? = null
)
