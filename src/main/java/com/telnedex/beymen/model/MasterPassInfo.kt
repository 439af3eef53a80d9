/*
 * Carries the tokens, reference number, installment count and masked card details of one payment,
 * read by Gson from capitalized JSON keys.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key stays null; kotlinx Serializable ignores Gson's
 * SerializedName and would use the property names.
 */
@Serializable
@Parcelize
data class MasterPassInfo(
    @SerializedName("Token")
    var token: String? = null,
    @SerializedName("TransactionToken")
    var transactionToken: String? = null,
    @SerializedName("ReferenceNo")
    var referenceNo: String? = null,
    @SerializedName("InstallmentCount")
    var installmentCount: Int? = null,
    @SerializedName("MaskedCardNumber")
    var maskedCardNumber: String? = null,
    @SerializedName("CardAliasName")
    var cardAliasName: String? = null,
    @SerializedName("UseMasterPass")
    var useMasterPass: Boolean? = null
) : Parcelable
