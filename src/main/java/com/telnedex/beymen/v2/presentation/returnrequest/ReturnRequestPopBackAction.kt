package com.telnedex.beymen.v2.presentation.returnrequest

import androidx.navigation.NavHostController

/**
 * Wraps the controller so the zoom gallery gets a plain no-argument back callback.
 */
internal class ReturnRequestPopBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Navigates back from the zoom gallery.
        navController.popBackStack()
    }
}
