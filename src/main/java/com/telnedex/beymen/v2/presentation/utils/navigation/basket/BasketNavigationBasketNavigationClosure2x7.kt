/*
 * Shows BeymenFastSelectCity as a destination's content and wires its back action to the captured
 * controller.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastSelectCity

internal class BasketNavigationBasketNavigationClosure2x7(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Going back pops this entry, and popBackStack returns false without changing anything
        // when nothing can be popped.
        BeymenFastSelectCity(
            onBackClick = {
                navController.popBackStack()
            }
        )
    }
}
