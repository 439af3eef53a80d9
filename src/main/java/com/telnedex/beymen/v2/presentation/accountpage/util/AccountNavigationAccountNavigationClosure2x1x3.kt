/*
 * Callback that navigates the captured Compose NavHostController to the "account_settings_screen"
 * route whenever invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x3(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The route must be registered in the graph, or navigate throws.
        navControllerCompose.navigate("account_settings_screen")
    }
}
