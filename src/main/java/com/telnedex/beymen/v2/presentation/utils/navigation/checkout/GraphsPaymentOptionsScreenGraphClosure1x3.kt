/*
 * Composes the saved cards destination from its route alone, without holding a view model, and
 * routes back presses through SavedCardsBackAction.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.savedcards.SavedCardsScreen

internal class GraphsPaymentOptionsScreenGraphClosure1x3(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Every flag comes from the route, so whoever navigates here decides the delivery flags the
        // saved cards are offered for.
        val arguments = it.toRoute<SavedCardsRoute>()

        SavedCardsScreen(
            masterPassConfigResponse = arguments.config ?: MasterPassConfigResponse(),
            isPickUp = arguments.isPickUp,
            isSinglePackage = arguments.isSinglePackage,
            isMultipleGiftPackage = arguments.isMultipleGiftPackage,
            navController = navController,
            onBackClick = SavedCardsBackAction(navController = navController)
        )
    }
}
