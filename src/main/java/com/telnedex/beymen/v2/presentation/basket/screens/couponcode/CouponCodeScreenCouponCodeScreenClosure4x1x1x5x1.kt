/*
 * Callback that pops the top destination off the captured controller's back stack each time it is
 * invoked.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.navigation.NavHostController

internal class CouponCodeScreenCouponCodeScreenClosure4x1x1x5x1(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
