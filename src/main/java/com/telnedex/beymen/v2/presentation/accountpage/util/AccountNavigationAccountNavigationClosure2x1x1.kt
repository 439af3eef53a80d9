/*
 * A zero-argument callback that, when invoked, navigates the given account controller to
 * "orders_screen".
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x1(
    private val navControllerCompose: NavHostController
): () -> Unit {
    override fun invoke() {
        navControllerCompose.navigate("orders_screen")
    }

}
