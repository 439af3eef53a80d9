/*
 * Navigates to the shipping note route, which is an object and carries no arguments.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController

class NavigateToShippingNote(private val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(route = ShippingNoteRoute)
    }
}
