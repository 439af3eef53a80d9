/*
 * Renders the installment option destination. It gets a Hilt view model, decodes price and
 * installment count from the route, requests options when those keys change, and shows the
 * resulting UI state with a back action that pops the stack.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionScreen
import com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionViewModel

class GraphsDeliveryInformationGraphClosure1x5(
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val viewModel = hiltViewModel<InstallmentOptionViewModel>()
        val uiState by viewModel.uiState.collectAsState()
        val args = backStackEntry.toRoute<InstallmentOptionScreen>()

        // Keyed on both arguments, so the request reruns only when one changes, not on every
        // recomposition. Nulls become 0.0 and 0; for example, a null totalPrice with
        // installmentCount 3 requests options for 0.0 and 3.
        LaunchedEffect(args.installmentCount, args.totalPrice) {
            viewModel.getInstallmentOptions(
                (args.totalPrice ?: 0.0),
                args.installmentCount ?: 0,
                null,
            )
        }

        InstallmentOptionScreen(
            uiState = uiState,
            onBackClick = InstallmentOptionBackAction(navController),
        )
    }
}
