/*
 * Hosts the checkout flow's navigation. One remembered NavController is shared by both graph
 * registrations, so screens can move between delivery information and payment options. The host
 * opens at DeliveryInformationScreenGraph. The Hilt view models are resolved at the caller's
 * scope, outside the NavHost, and passed down. paymentOptionsViewModel and bigDataEventModel have
 * no defaults and must be supplied by the caller.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel

/**
 * Composables get Heights(0.dp) when no ancestor provides a value.
 */
val LocalHeights = compositionLocalOf { Heights(0.dp) }

@Composable
fun CheckoutNavigation(
    onBackPressed: () -> Unit = {},
    viewModel: AddNewCardViewModel = hiltViewModel(),
    deliveryInformationViewModel: DeliveryInformationViewModel = hiltViewModel(),
    paymentOptionsViewModel: PaymentOptionsViewModel,
    bigDataEventModel: BigDataEventModel?,
    isFastDeliveryUnavailable: Boolean = false
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = DeliveryInformationScreenGraph
    ) {
        deliveryInformationGraph(
            viewModel = deliveryInformationViewModel,
            bigDataEventModel = bigDataEventModel,
            isFastDeliveryUnavailable = isFastDeliveryUnavailable,
            navController = navController,
            onBackPressed = onBackPressed
        )
        // The AddNewCardViewModel, which is passed in as viewModel, goes only to this graph and
        // not to the delivery one.
        paymentOptionsScreenGraph(
            navController = navController,
            viewModel = viewModel,
            paymentOptionsViewModel = paymentOptionsViewModel
        )
    }
}
