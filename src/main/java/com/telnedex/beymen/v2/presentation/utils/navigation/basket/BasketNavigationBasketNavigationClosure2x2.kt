/*
 * Shows ShareBasketScreen as a destination's content and hands it the captured controller, so that
 * screen navigates within the same basket graph; the animation scope and back-stack entry are
 * ignored.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.basket.screens.ShareBasketScreen

internal class BasketNavigationBasketNavigationClosure2x2(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ShareBasketScreen(navController)
    }
}
