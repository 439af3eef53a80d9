/*
 * Back-navigation action: invoking it pops the top destination off the given navigation back
 * stack.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.navigation.NavHostController

internal class ReturnRequestSummaryScreenReturnRequestSummaryScreenClosure5x1x1(val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
