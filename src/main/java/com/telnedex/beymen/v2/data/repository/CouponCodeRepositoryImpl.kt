/*
 * Wraps cart and coupon service calls, each passed as a lambda to sendRequest with false as its
 * second argument. The cart calls act on the basket's price summary and its applied coupon, and
 * the coupon calls act on the user's saved coupons.
 */
package com.telnedex.beymen.v2.data.repository

import com.google.gson.JsonObject
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.CouponService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class CouponCodeRepositoryImpl @Inject constructor(
    private val couponService: CouponService,
    private val cartService: CartService
) : CouponCodeRepository {

    fun getBasketPriceSummary() = sendRequest({ cartService.getCartSummary(false, null, null) }, false)

    fun applyCouponCode(couponCode: String) = sendRequest({ cartService.applyCouponCode(couponCode) }, false)

    fun removeCouponCode() = sendRequest({ cartService.removeCouponCode() }, false)


    //Region 'MY COUPON CODE'
    fun getCoupons() = sendRequest({ couponService.getCoupons() }, false)

    /**
     * The code is sent as the only property, "code", of a new JSON object built for each call.
     */
    fun addCouponCode(couponCode: String) = sendRequest({ couponService.addCoupon(JsonObject().apply { addProperty("code", couponCode) }) }, false)
}
