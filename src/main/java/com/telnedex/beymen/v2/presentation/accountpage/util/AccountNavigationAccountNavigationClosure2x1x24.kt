/*
 * Callback that navigates the captured Compose NavHostController to the
 * "information_center_screen" route.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x24(private val navControllerCompose: NavHostController) : () -> Unit {
    override fun invoke() {
        // The route must exist in the host's graph, or navigate throws.
        navControllerCompose.navigate("information_center_screen") // Navigate to the information center screen
    }
}
