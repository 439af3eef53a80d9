/*
 * Gson model of one product's campaign promotion: identifiers, the promoted price as both number
 * and text, descriptions, per-channel visibility flags, and start and end times kept as text.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves null
 * rather than zero or false, and readers must handle null for each flag.
 */
data class ProductPromotion(
    @SerializedName("ProductId")
    val productId: Int?=null,
    @SerializedName("CampaignId")
    val campaignId: Int?=null,
    @SerializedName("PromotedPrice")
    val promotedPrice: Double?=null,
    @SerializedName("CampaignDesc")
    val campaignDesc: String?=null,
    @SerializedName("CampaignTitle")
    val campaignTitle: String?=null,
    @SerializedName("PromotedPriceText")
    val promotedPriceText: String?=null,
    @SerializedName("ShowPrice")
    val showPrice: Boolean?=null,
    @SerializedName("ShowOnWeb")
    val showOnWeb: Boolean?=null,
    @SerializedName("ShowOnMobile")
    val showOnMobile: Boolean?=null,
    @SerializedName("ShowOnApp")
    val showOnApp: Boolean?=null,
    @SerializedName("FullDescription")
    val fullDescription: String?=null,
    @SerializedName("DetailedDescription")
    val detailedDescription: String?=null,
    @SerializedName("StartTimeText")
    val startTimeText: String?=null,
    @SerializedName("EndTimeText")
    val endTimeText: String?=null
)
