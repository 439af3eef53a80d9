/*
 * Shows the communication preferences destination, passing the Compose navigation controller and
 * the host HomeActivity.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.CommunicationPreferencesScreen

internal class AccountNavigationAccountNavigationClosure2x2x3(
    private val navControllerCompose: NavHostController,
    private val currentActivity: HomeActivity,
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The host HomeActivity is passed as the screen's context, so the screen receives an
        // activity context.
        CommunicationPreferencesScreen(
            navController = navControllerCompose,
            context = currentActivity
        )
    }
}
