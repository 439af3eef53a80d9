package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavHostController

/**
 * Back action as a plain callback, calling popBackStack() on the compose controller.
 */
internal class AccountNavigationAccountNavigationClosure2x8(private val composeNavController: NavHostController):()->Unit{
    override fun invoke() {
        composeNavController.popBackStack()
    }

}
