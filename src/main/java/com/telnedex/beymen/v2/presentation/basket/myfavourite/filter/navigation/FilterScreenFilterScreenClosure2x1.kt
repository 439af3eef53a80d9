/*
 * A callback holding a NavController that navigates to the EditFilterRoute destination whenever it
 * is invoked.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import androidx.navigation.NavController

internal class FilterScreenFilterScreenClosure2x1(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        // Navigate to the Edit Filter screen.
        navController.navigate(EditFilterRoute)
    }
}
