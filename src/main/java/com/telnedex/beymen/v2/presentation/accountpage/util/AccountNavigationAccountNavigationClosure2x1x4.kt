/*
 * Callback that sends the captured Compose NavHostController to the "campaign_list_screen" route
 * on every invoke.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x4(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        navControllerCompose.navigate("campaign_list_screen")
    }
}
