/*
 * Callback that sends the captured Compose NavHostController to the "brands_screen" route each
 * time it is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x25(private val navControllerCompose: NavHostController) : () -> Unit {
    override fun invoke() {
        // An unregistered route would make navigate throw.
        navControllerCompose.navigate("brands_screen") // Navigate to the brands screen
    }
}
