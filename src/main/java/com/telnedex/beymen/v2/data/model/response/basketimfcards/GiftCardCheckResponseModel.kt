/*
 * Gson fills this from a gift card check reply: card number, amount, balance, validity, which card
 * options to show, and three display texts.
 */
package com.telnedex.beymen.v2.data.model.response.basketimfcards

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the card number key with its dotted capital İ exactly, so a plain-I key leaves
 * giftCardNo null.
 */
data class GiftCardCheckResponseModel(
        @SerializedName("IsOneCardVisible")
        var isOneCardVisible: Boolean? = null,
        @SerializedName("IsGiftCardVisible")
        var isGiftCardVisible: Boolean? = null,
        @SerializedName("GİftCardNo")
        var giftCardNo: String? = null,
        @SerializedName("GiftCardAmount")
        var giftCardAmount: Double? = null,
        @SerializedName("GiftCardBalance")
        var giftCardBalance: Double? = null,
        @SerializedName("IsGiftCardValid")
        var isGiftCardValid: Boolean? = null,
        @SerializedName("GiftCardInfoText")
        var giftCardInfoText: String? =null,
        @SerializedName("GiftCardPaymentStageText")
        var giftCardPaymentStageText: String? =null,
        @SerializedName("GiftCardUsageRestrictionText")
        var giftCardUsageRestrictionText: String? =null
)
