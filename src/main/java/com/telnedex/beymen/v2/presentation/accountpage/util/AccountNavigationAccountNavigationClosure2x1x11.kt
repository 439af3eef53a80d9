/*
 * Callback that sends the captured Compose NavHostController to the "notification_list_screen"
 * route on every invoke.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x11(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The route string must match a destination in this host's graph, or navigate throws.
        navControllerCompose.navigate("notification_list_screen")
    }
}
