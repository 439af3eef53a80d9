/*
 * Callback that navigates the captured Compose NavHostController to the "reborn_menu_screen" route
 * whenever it is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x9(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        navControllerCompose.navigate("reborn_menu_screen")
    }
}
