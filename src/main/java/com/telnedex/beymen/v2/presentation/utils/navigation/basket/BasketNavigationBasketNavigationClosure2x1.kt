/*
 * Shows BasketScreen as a destination's content, passing on the controller, bottom-bar flag and
 * back callback captured when the object is built, and ignoring the scope and entry.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.basket.BasketScreen

internal class BasketNavigationBasketNavigationClosure2x1(
    private val navController: NavHostController,
    private val isVisibleBottomBar: Boolean,
    private val onBackPressed: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The flags are fixed at construction, so a new value reaches the screen only through a
        // new instance.
        BasketScreen(
            navController = navController,
            isVisibleBottomBar = isVisibleBottomBar,
            onBackPressed = onBackPressed
        )
    }
}
