/*
 * Back action that pops the current entry off the captured controller's stack.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.navigation.NavHostController

internal class BasketNavigationBasketNavigationClosure2x9x1(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
