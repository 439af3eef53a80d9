/*
 * Gson binds the checkout token JSON to this model, with each property taking the JSON key named
 * in its SerializedName annotation.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the response leaves its property null.
 */
data class MasterPassTokenModel(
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
    var isUseMasterPass: Boolean? = null
)
