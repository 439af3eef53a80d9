package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

/**
 * Same popBackStack() call on the compose controller, in a separate callback class.
 */
internal class AccountNavigationAccountNavigationClosure2x9(
    private val composeNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        composeNavController.popBackStack()
    }
}
