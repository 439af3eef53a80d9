/*
 * Holds a Gson-parsed reply from checking a rebate card: visibility flags for each card option,
 * whether the card is valid, its balance and amount, its number, and several display texts.
 */
package com.telnedex.beymen.v2.data.model.response.basketimfcards

import com.google.gson.annotations.SerializedName

/**
 * Balance and amount are Doubles here, while RebateCardBalanceResponseModel reads its balance as a
 * Float. Every property is nullable with a null default, so callers must handle an absent flag or
 * amount.
 */
data class RebateCardCheckResponseModel(

    @SerializedName("IsOneCardVisible")
    var isOneCardVisible: Boolean? = null,

    @SerializedName("IsGiftCardVisible")
    var isGiftCardVisible: Boolean? = null,

    @SerializedName("IsIMFCardVisible")
    var isIMFCardVisible: Boolean? = null,

    @SerializedName("IsIMFCardValid")
    var isIMFCardValid: Boolean? = null,

    @SerializedName("IMFCardBalance")
    var imfCardBalance: Double? = null,

    @SerializedName("IMFCardAmount")
    var imfCardAmount: Double? = null,

    @SerializedName("IMFCardNo")
    var imfCardNo: String? = null,

    @SerializedName("IMFCardInfoText")
    var imfCardInfoText: String? = null,

    @SerializedName("IMFCardPaymentStageText")
    var imfCardPaymentStageText: String? = null,

    @SerializedName("IMFCardUsageRestrictionText")
    var imfCardUsageRestrictionText: String? = null
)
