/*
 * Gson model pairing extra installment text with a list of campaign entries.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class InstallmentCampaignResponseModel(
    @SerializedName("additionalInstallmentText")
    var additionalInstallmentText: String = "",
    @SerializedName("campaigns")
    var campaigns: List<CampaignElementModel> = mutableListOf()
)
