/*
 * A click handler that does nothing when it is invoked.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

internal object CouponComponentsCouponItemClosure : () -> Unit {
    override fun invoke() {}
}
