/*
 * Wraps the customerCoupons list, whose null default leaves it null, not empty, when absent.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class CustomerCouponModel(
    @SerializedName("customerCoupons")
    var customerCoupons: List<CustomerCouponItemDataModel>? = null
)
