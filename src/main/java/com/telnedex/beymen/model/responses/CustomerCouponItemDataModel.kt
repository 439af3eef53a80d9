/*
 * Carries one customer coupon's code, dates and description as nullable strings mapped from
 * same-named JSON keys.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class CustomerCouponItemDataModel(
    @SerializedName("couponCode")
    var couponCode: String? = null,
    @SerializedName("couponDates")
    var couponDates: String? = null,
    @SerializedName("description")
    var description: String? = null
)
