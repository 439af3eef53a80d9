/*
 * Shows the reborn application list destination, passing only navControllerCompose and ignoring
 * the animation scope and the back stack entry.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornApplicationListScreen

internal class AccountNavigationAccountNavigationClosure2x10x2(
    private val navControllerCompose: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        RebornApplicationListScreen(
            navController = navControllerCompose
        )
    }
}
