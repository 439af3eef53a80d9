/*
 * Pops the navigation back stack to the "orders_screen" destination when invoked, keeping that
 * destination on screen.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.navigation.NavHostController

internal class ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x2x2(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack("orders_screen", false)
    }
}
