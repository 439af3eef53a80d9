/*
 * Renders the delivery information destination. It passes the shared DeliveryInformationViewModel
 * and the constructor's flags into DeliveryInformationScreen, together with navigation callbacks
 * for the shipping note, gift note and payment steps. Checkout product state is collected once
 * here and feeds both the screen and the gift note navigation.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationScreen
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel

class GraphsDeliveryInformationGraphClosure1x1(
    private val viewModel: DeliveryInformationViewModel,
    private val bigDataEventModel: BigDataEventModel?,
    private val isFastDeliveryUnavailable: Boolean,
    private val navController: NavController,
    private val onBackPressed: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Collection pauses while the lifecycle is below STARTED. The State object itself, not its
        // value, goes to NavigateToGiftNote, so a click reads the latest products.
        val checkoutProductsPropertyState =
            viewModel.checkoutProductsState.collectAsStateWithLifecycle()

        // The action objects below are rebuilt on each recomposition.
        DeliveryInformationScreen(
            viewModel = viewModel,
            bigDataEventModel = bigDataEventModel,
            isFastDeliveryUnavailable = isFastDeliveryUnavailable,
            navController = navController,
            checkoutProductsProperties = checkoutProductsPropertyState.value,
            onNavigateAddShippingNote = NavigateToShippingNote(navController),
            onNavigateAddGiftNote = NavigateToGiftNote(navController, checkoutProductsPropertyState),
            onNavigatePayment = NavigateToPaymentOptions(navController),
            onBackClick = onBackPressed,
        )
    }
}
