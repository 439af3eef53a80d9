/*
 * Holds one installment choice from CreditCardModel.installmentOptions, filled by Gson from the
 * JSON keys named in SerializedName.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers must null-check; isVisible null differs from false.
 */
data class CreditCardOption(

    @SerializedName("ID")
    var iD: Int? = null,

    @SerializedName("StoreID")
    var storeID: Int? = null,

    @SerializedName("BankID")
    var bankID: Int? = null,

    @SerializedName("InstallmentCount")
    var installmentCount: Int? = null,

    @SerializedName("InstallmentDescription")
    var installmentDescription: String? = null,

    @SerializedName("DisplayText")
    var displayText: String? = null,

    @SerializedName("InstallmentAmount")
    var installmentAmount: Double? = null,

    @SerializedName("IsVisible")
    var isVisible: Boolean? = null

)
