/*
 * Holds a Gson-parsed reply that gives a rebate card's balance, which card options to show, an
 * info text, an error message and the card number.
 */
package com.telnedex.beymen.v2.data.model.response.basketimfcards

import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable var that defaults to null, so a JSON key that is missing or null
 * leaves its property null. A Kotlin property can be renamed freely, but its SerializedName string
 * must match the JSON key exactly.
 */
data class RebateCardBalanceResponseModel(
    @SerializedName("IsOneCardVisible")
    var isOneCardVisible: Boolean? = null,

    @SerializedName("IsGiftCardVisible")
    var isGiftCardVisible: Boolean? = null,

    @SerializedName("IsIMFCardVisible")
    var isImfCardVisible: Boolean? = null,

    @SerializedName("Balance")
    var balance: Float? = null,

    @SerializedName("IMFCardInfoText")
    var imfCardInfoText: String? = null,

    @SerializedName("Error")
    var error: String? = null,

    @SerializedName("IMFCardNo")
    var imfCardNo: String? = null,
)
