/*
 * Pairs an applied campaign's name with its Float discount amount; either may be null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class AppliedCampaigns(
    @SerializedName("CampaignName")
    val campaignName:String?,
    @SerializedName("CampaignDiscountAmount")
    val campaignDiscountAmount:Float?
)
