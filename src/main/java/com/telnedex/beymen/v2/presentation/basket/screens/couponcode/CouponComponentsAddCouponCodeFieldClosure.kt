/*
 * A text-change handler that ignores every value it receives.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

internal object CouponComponentsAddCouponCodeFieldClosure : (String) -> Unit {
    override fun invoke(value: String) {}
}
