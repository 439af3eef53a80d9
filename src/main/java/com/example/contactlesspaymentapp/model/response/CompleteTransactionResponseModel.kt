/*
 * Transaction completion response with an amount, its formatted text and an optional campaign
 * link.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so equality compares references.
 */
class CompleteTransactionResponseModel(
    @SerializedName("additionalCampaignLink")
    var additionalCampaignLink: String? = null,
    @SerializedName("amount")
    var amount: Float = 0f,
    @SerializedName("formattedAmount")
    var formattedAmount: String = ""
) {
    override fun toString(): String {
        return "CompleteTransactionResponseModel(additionalCampaignLink=$additionalCampaignLink, amount=$amount, formattedAmount='$formattedAmount')"
    }
}
