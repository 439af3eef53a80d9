/*
 * Renders the shipping note page, whose back click pops the back stack through
 * ShippingNoteBackAction. Neither the animation scope nor the back stack entry is read, so the
 * page gets no route arguments.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages.ShippingNotePage

class GraphsDeliveryInformationGraphClosure1x2(
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ShippingNotePage(onBackClick = ShippingNoteBackAction(navController))
    }
}
