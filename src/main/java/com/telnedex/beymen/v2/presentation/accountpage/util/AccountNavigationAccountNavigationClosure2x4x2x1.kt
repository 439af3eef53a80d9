/*
 * A no-argument callback that pops the top entry of the Compose back stack each time it is
 * invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x4x2x1(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        navControllerCompose.popBackStack()
    }
}
