/*
 * Composes the add new card destination, pairing the AddNewCardViewModel passed in by the caller
 * with the MasterPass config read from the route.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardScreen
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel

internal class GraphsPaymentOptionsScreenGraphClosure1x4(
    private val viewModel: AddNewCardViewModel,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The route is decoded from the back stack entry each time this destination composes.
        val arguments = it.toRoute<AddNewCardRoute>()

        AddNewCardScreen(
            viewModel = viewModel,
            masterPassConfigResponse = arguments.masterPassConfig,
            navController = navController,
            returnToListCardsPage = arguments.isMasterPass
        )
    }
}
