/*
 * Shows installment options for a basket: it decodes the typed
 * ScreenBasket.InstallmentOptionScreen route, has the view model load options for its price and
 * count, and renders the collected state.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionScreen
import com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionViewModel

internal class BasketNavigationBasketNavigationClosure2x8(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val viewModel = hiltViewModel<InstallmentOptionViewModel>()
        // Collecting as state makes the screen recompose whenever uiState emits.
        val state = viewModel.uiState.collectAsState()

        // toRoute rebuilds the route object from the entry's arguments.
        val result = entry.toRoute<ScreenBasket.InstallmentOptionScreen>()
        // Keying on both values means loading runs once when the screen opens and again only when
        // either value changes.
        LaunchedEffect(result.installmentCount, result.totalPrice) {
            // Missing values fall back to zero, so a null totalPrice asks for options at a price
            // of 0.0.
            viewModel.getInstallmentOptions(
                price = result.totalPrice ?: 0.0,
                installmentCount = result.installmentCount ?: 0,
                installmentWarningText = null
            )
        }


        InstallmentOptionScreen(
            uiState = state.value,
            onBackClick = {
                navController.popBackStack()
            }
        )
    }
}
