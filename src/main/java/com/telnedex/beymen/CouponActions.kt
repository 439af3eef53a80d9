package com.telnedex.beymen

/** What a tap in the coupon list asks for. */
sealed class CouponActions {
    class ApplyCoupon(val code: String?) : CouponActions()
    class RemoveCoupon : CouponActions()
    class GoCouponDetail(val explanation: String?, val maxDiscountMessage: String?) : CouponActions()
    class GoUnSuitableCouponDetail(val explanation: String?, val maxDiscountMessage: String?) : CouponActions()
}
