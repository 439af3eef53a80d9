/*
 * Gson request body for card payment details. Every field is nullable and defaults to null.
 * setCardNoReplace normalizes the card number before it is stored.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class RequestCreditCardModel(
    @SerializedName("BankCode")
    var bankCode: String? = null,
    @SerializedName("ExpMonth")
    var expMonth: Int? = null,
    @SerializedName("ExpYear")
    var expYear: Int? = null,
    @SerializedName("SecureCode")
    var secureCode: String? = null,
    @SerializedName("InstallmentCount")
    var installmentCount: Int? = null,
    @SerializedName("CardNo")
    var cardNo: String? = null,
    @SerializedName("CardName")
    var cardName: String? = null,
    @SerializedName("Is3DPayment")
    var Is3DPayment: Boolean? = null,
    @SerializedName("YkbAdditionalInstallmentUsed")
    var isYkbAdditionalInstallmentUsed: Boolean? = null,
) {
    /**
     * Removes every "-", so "1234-5678-9012-3456" becomes "1234567890123456"; spaces and other
     * characters are kept.
     */
    fun setCardNoReplace(cardNo: String) {
        this.cardNo = cardNo.replace("-", "")
    }
}
