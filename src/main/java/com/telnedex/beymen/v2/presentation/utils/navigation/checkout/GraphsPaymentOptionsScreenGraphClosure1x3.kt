package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.checkout.savedcards.SavedCardsScreen

internal class GraphsPaymentOptionsScreenGraphClosure1x3(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Every flag comes from the route, so whoever navigates here decides which buttons and
        // header are shown.
        val arguments = it.toRoute<SavedCardsRoute>()

        // Back is handled by popping the stack instead of through the payment view model.
        SavedCardsScreen(
            masterPassConfig = arguments.masterPassConfig,
            showAddCardButton = arguments.showAddCardButton,
            showDeleteButton = arguments.showDeleteButton,
            showHeader = arguments.showHeader,
            navController = navController,
            onBack = SavedCardsBackAction(navController = navController)
        )
    }
}
