/*
 * Pops one entry off the Compose back stack each time the callback is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        navControllerCompose.popBackStack()
    }
}
