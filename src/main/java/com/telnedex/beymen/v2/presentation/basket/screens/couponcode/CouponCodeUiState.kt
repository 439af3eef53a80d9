/*
 * State for the coupon code screen; by default it is not loading, has no error, has no coupon
 * applied and holds no coupon list.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import com.telnedex.beymen.model.responses.coupon.Coupon

import java.util.ArrayList

data class CouponCodeUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isCouponApplied: Boolean = false,
    val coupons: ArrayList<Coupon>? = null
)
