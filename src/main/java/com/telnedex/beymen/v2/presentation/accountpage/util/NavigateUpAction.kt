/*
 * Calls navigateUp on the Compose controller each time the callback is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        navControllerCompose.navigateUp()
    }
}
