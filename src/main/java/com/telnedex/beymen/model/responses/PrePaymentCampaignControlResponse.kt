/*
 * Holds a pre-payment campaign check result: whether a discount was applied, a warning note and
 * the total to pay.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class PrePaymentCampaignControlResponse (

    @SerializedName("IsDiscountApplied")
    var isDiscountApplied: Boolean? = null,

    @SerializedName("PaymentConditionWarningNote")
    var paymentConditionWarningNote: String? = null,

    @SerializedName("TotalAmountToBePaid")
    var totalAmountToBePaid: Double? = null,

    @SerializedName("TotalAmountToBePaidFormatted")
    var totalAmountToBePaidFormatted: String? = null
)
