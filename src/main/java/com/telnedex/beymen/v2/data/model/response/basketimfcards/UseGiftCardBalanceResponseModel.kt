/*
 * Carries the reply to using a gift card balance, with each field mapped by Gson from the JSON key
 * named in its annotation.
 */
package com.telnedex.beymen.v2.data.model.response.basketimfcards

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so a missing JSON key leaves that field null.
 */
data class UseGiftCardBalanceResponseModel(
    @SerializedName("IsSucceed")
    var isSucceed: Boolean? = null,
    @SerializedName("GiftCardAmount")
    var giftCardAmount: Float? = null,
    @SerializedName("Error")
    var error: String? = null,
    @SerializedName("IsGiftCardVisible")
    var isGiftCardVisible: Boolean? = null,
    @SerializedName("IsOneCardVisible")
    var isOneCardVisible: Boolean? = null
)
