/*
 * Holds one coupon's display data: its code, validity text, an optional campaign description,
 * discounted-price text, and separate flags for showing it in the app or on the web.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.contactlessModel.SerializedName

data class CouponItem(
    @SerializedName("couponCode")
    val couponCode: String,
    @SerializedName("validityDates")
    val validityDates: String,
    @SerializedName("campaignDescription")
    val campaignDescription: String?,
    @SerializedName("discountedPriceText")
    val discountedPriceText: String,
    @SerializedName("showOnApp")
    val showOnApp: Boolean,
    @SerializedName("showOnWeb")
    val showOnWeb: Boolean
)
