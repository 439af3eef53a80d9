/*
 * Navigates to the coupon code screen by its plain string route when invoked.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.navigation.NavHostController

internal class MyBasketScreenMyBasketScreenClosure2x6(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("coupon_code_screen")
    }
}
