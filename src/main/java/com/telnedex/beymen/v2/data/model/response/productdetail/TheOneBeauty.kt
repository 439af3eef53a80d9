/*
 * Carries loyalty-points, coupon and campaign texts for a product detail; every field is read-only
 * and nullable.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Unlike SupplierInformation, Gson matches only the capitalized keys here, because no alternate
 * names are given.
 */
@Serializable
data class TheOneBeauty(
    @SerializedName("Title") val title: String?,
    @SerializedName("PointsText") val pointsText: String?,
    @SerializedName("PointsValue") val pointsValue: Double?,
    @SerializedName("PointsValueFormatted") val pointsValueFormatted: String?,
    @SerializedName("CouponDesc") val couponDesc: String?,
    @SerializedName("CampaignDesc") val campaignDesc: String?
)
