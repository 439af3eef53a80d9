/*
 * Shows OneCardScreen as a destination's content, giving it the controller, a Hilt view model and
 * the optional imfAmount string read from the entry's arguments.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.basket.screens.onecard.OneCardScreen
import com.telnedex.beymen.v2.presentation.basket.screens.onecard.OneCardViewModel

internal class BasketNavigationBasketNavigationClosure2x4(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Inside a NavHost, hiltViewModel is scoped to the current back-stack entry by default, so
        // the view model lasts as long as this destination.
        val viewModel = hiltViewModel<OneCardViewModel>()
        // This is null when the entry has no arguments or carries no imfAmount.
        val imfAmount = entry.arguments?.getString("imfAmount")
        OneCardScreen(navController, viewModel,imfAmount)
    }
}
