/*
 * Shows the address information destination, passing only the Compose navigation controller so the
 * screen can move within the same navigation graph.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.accountpage.screens.AddressInformationScreen

internal class AccountNavigationAccountNavigationClosure2x2x2(
    private val navControllerCompose: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AddressInformationScreen(
            navControllerCompose
        )
    }
}
