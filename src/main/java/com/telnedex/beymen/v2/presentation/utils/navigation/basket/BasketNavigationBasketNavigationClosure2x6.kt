/*
 * Shows CouponCodeScreen as a destination's content and hands it the captured controller, so that
 * screen can navigate or go back within the basket graph; the animation scope and back-stack entry
 * are ignored.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.basket.screens.couponcode.CouponCodeScreen

internal class BasketNavigationBasketNavigationClosure2x6(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        CouponCodeScreen(navController)
    }
}
