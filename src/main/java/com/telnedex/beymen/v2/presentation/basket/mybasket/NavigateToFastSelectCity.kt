/*
 * A no-argument callback that navigates the given NavHostController to the
 * beymen_fast_select_city_screen route.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.navigation.NavHostController

internal class NavigateToFastSelectCity(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("beymen_fast_select_city_screen")
    }
}
