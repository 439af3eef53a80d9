/*
 * Callback that navigates the captured Compose NavHostController to the "seller_questions_screen"
 * route whenever it is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

internal class AccountNavigationAccountNavigationClosure2x1x12(
    private val navControllerCompose: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The route must be registered in the host's graph, or navigate throws.
        navControllerCompose.navigate("seller_questions_screen")
    }
}
