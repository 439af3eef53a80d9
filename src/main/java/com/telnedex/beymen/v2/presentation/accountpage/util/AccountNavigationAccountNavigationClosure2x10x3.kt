/*
 * Shows the reborn detail destination for the application number taken from the back stack entry's
 * arguments.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.rebornDetailScreen

internal class AccountNavigationAccountNavigationClosure2x10x3(
    private val navControllerCompose: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The argument is read as a string and parsed with toIntOrNull: "42" gives 42, while a
        // missing bundle, a missing key or text such as "12a" gives null, which is passed on as
        // applicationId.
        val applicationNumber =
            backStackEntry.arguments?.getString("applicationNumber")?.toIntOrNull()
        rebornDetailScreen(
            navControllerCompose = navControllerCompose,
            applicationId = applicationNumber
        )
    }
}
