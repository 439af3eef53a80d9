/*
 * Shows the delete account destination and wires its back action to NavigateUpAction.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountScreen

internal class AccountNavigationAccountNavigationClosure2x2x4(
    private val navControllerCompose: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Going back uses navigateUp rather than popBackStack, so leaving this screen follows the
        // graph's up behavior.
        DeleteAccountScreen(
            navigateBack = NavigateUpAction(navControllerCompose)
        )
    }

}
