/*
 * Wraps a non-nullable coupons list, annotated with the SerializedName from the contactlessModel
 * package.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.contactlessModel.SerializedName

data class CustomerCouponResponseModel(
    @SerializedName("coupons")
    val coupons: List<CouponItem>
)
