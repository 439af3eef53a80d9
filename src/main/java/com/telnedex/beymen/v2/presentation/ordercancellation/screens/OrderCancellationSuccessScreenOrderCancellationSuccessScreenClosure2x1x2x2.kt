/*
 * Callback that pops the back stack to the "orders_screen" route, keeping it on top; an absent
 * route pops nothing.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.navigation.NavHostController

internal class OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x2x2(
    private val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack("orders_screen", inclusive = false)
    }
}
