/*
 * Invoking this action pops every destination above the nearest OrderReturnRoute entry and keeps
 * that entry itself as the new top of the back stack.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.navigation.NavHostController

import com.telnedex.beymen.v2.presentation.returnrequest.OrderReturnRoute

internal class ReturnRequestSummaryScreenReturnRequestSummaryScreenClosure5x1x2(val navController: NavHostController) : () -> Unit {

    override fun invoke() {

        val controller = this.navController

        controller.popBackStack<OrderReturnRoute>(inclusive = false)
    }

}
