/*
 * Holds one coupon as Gson reads it from a JSON response, each capitalized JSON key mapped to a
 * Kotlin property by its SerializedName annotation.
 */
package com.telnedex.beymen.model.responses.coupon

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key missing from the JSON leaves that
 * property null.
 */
data class Coupon(
    @SerializedName("Code") val code: String?,
    @SerializedName("ValidityEndTime") val validityEndTime: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Discount") val discount: Double?,
    @SerializedName("IsSelected") val isSelected: Boolean?,
    @SerializedName("IsHopiCoupon") val isHopiCoupon: Boolean?,
    @SerializedName("IsSuitableToCart") val isSuitableToCart: Boolean?,
    @SerializedName("NonSuitableCouponCodeNote") val nonSuitableCouponCodeNote: String?,
    @SerializedName("MaxDiscountMessage") val maxDiscountMessage: String?
)
