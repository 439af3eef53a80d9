/*
 * Callback that asks the captured view model to remove the coupon code whenever it is invoked.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

internal class CouponCodeScreenCouponCodeScreenClosure4x1x1x3x2(private val viewModel: CouponCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.removeCouponCode()
    }
}
