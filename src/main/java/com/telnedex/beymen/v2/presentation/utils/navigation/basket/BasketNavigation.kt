/*
 * Hosts the basket flow in a separate NavHost starting at the "basket_screen" route, with
 * BasketNavigationBasketNavigationClosure2 building its graph.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun BasketNavigation(
    onBackPressed: () -> Unit = {},
    isVisibleBottomBar: Boolean = true
) {
    // Remembered so the same controller and back stack survive recomposition.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = "basket_screen",
        builder = BasketNavigationBasketNavigationClosure2(navController, isVisibleBottomBar, onBackPressed)
    )
}
