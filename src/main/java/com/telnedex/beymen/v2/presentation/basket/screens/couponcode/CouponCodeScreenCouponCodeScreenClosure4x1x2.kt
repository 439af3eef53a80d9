/*
 * Callback that passes the entered coupon code, which may be null, unchanged to the view model's
 * addCouponCode.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

internal class CouponCodeScreenCouponCodeScreenClosure4x1x2(private val viewModel: CouponCodeViewModel) : (String?) -> Unit {
    override fun invoke(inputCouponCode: String?) {
        viewModel.addCouponCode(inputCouponCode)
    }
}
