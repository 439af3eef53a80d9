/*
 * Gson fills the campaign name, discount amount and manually-added flag from JSON; each is
 * nullable and stays null when its key is absent, and only the name is readable.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

data class AppliedCampaigns(@SerializedName("CampaignName") private val campaignName: String? = null,
                            @SerializedName("CampaignDiscountAmount") private val campaignDiscountAmount: Float? = null,
                            @SerializedName("IsManuallyAdded") private val isManuallyAdded: Boolean? = null) {
    fun getCampaignName(): String? {
        return campaignName
    }
}
