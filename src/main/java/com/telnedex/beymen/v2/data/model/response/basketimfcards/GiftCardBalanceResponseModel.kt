/*
 * Holds a gift card balance reply read by Gson from JSON: the balance, whether the gift card and
 * one card options show, an info text, and a success flag with any error.
 */
package com.telnedex.beymen.v2.data.model.response.basketimfcards

import com.google.gson.annotations.SerializedName

data class GiftCardBalanceResponseModel(
    @SerializedName("Balance")
    var balance: Float? = null,
    @SerializedName("IsGiftCardVisible")
    var isGiftCardVisible: Boolean? = null,
    @SerializedName("IsOneCardVisible")
    var isOneCardVisible: Boolean? = null,
    @SerializedName("GiftCardInfoText")
    var giftCardInfoText: String? = null,
    @SerializedName("Error")
    var error: String? = null,
    @SerializedName("IsSucceed")
    var isSucceed: Boolean? = null
)
