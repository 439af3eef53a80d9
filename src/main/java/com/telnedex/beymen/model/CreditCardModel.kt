/*
 * Maps a card lookup response from JSON through Gson's SerializedName keys: card identity, bank
 * and card-type codes with image URLs, installment options held as CreditCardOption items, and the
 * total amount.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so absent JSON keys stay null; isSuccess
 * being null means unreported, not false.
 */
data class CreditCardModel (
    @SerializedName("Bin")var bin: String?=null,
    @SerializedName("MaskedCardNumber")var maskedCardNumber: String?=null,
    @SerializedName("CardName")var cardName: String?=null,
    @SerializedName("Success")var isSuccess: Boolean?=null,
    @SerializedName("BankCode")var bankCode: String?=null,
    @SerializedName("CardTypeCode")var cardTypeCode: String?=null,
    @SerializedName("CardTypeImageUrl")var cardTypeImageUrl: String?=null,
    @SerializedName("BankImageUrl")var bankImageUrl: String?=null,
    @SerializedName("InstallmentOptions")var installmentOptions: List<CreditCardOption>?=null,
    @SerializedName("InstallmentMessage")var installmentMessage: String?=null,
    @SerializedName("InstallmentMessageTitle")var installmentMessageTitle: String?=null,
    @SerializedName("TotalAmountToBePaid")var totalAmountToBePaid: Double?=null
) {



}
