/*
 * Renders the gift note page for the products carried in the route.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages.GiftNotePage

class GraphsDeliveryInformationGraphClosure1x4(
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Decodes the GiftNoteRoute that NavigateToGiftNote builds from the back stack entry's
        // arguments, so giftProducts are the values read at click time.
        val args = backStackEntry.toRoute<GiftNoteRoute>()

        GiftNotePage(
            giftProducts = args.giftProducts,
            onBackClick = GiftNoteBackAction(navController),
        )
    }
}
