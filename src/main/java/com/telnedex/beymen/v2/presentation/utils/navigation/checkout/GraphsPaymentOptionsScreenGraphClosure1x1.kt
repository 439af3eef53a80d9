/*
 * Renders the payment options destination from its route and wires up both of its back paths. The
 * route's delivery model decides whether the screen is drawn at all. The on-screen back button and
 * the system back press each get an action built from the same view model, context and nav
 * controller. That is how they reach the view model the other payment destinations share.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsScreen
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

/**
 * Payment options destination; a back press shows a bottom sheet dialog instead of leaving directly.
 */
internal class GraphsPaymentOptionsScreenGraphClosure1x1(
    private val navController: NavController,
    private val paymentOptionsViewModel: PaymentOptionsViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        val arguments = it.toRoute<PaymentOptionsRoute>()
        val context = LocalContext.current
        val deliveryToPaymentModel = arguments.deliveryToPaymentModel

        // A null delivery model leaves the destination blank, even when the view model already
        // holds updatedDeliveryInfo.
        if (deliveryToPaymentModel != null) {
            PaymentOptionsScreen(
                viewModel = paymentOptionsViewModel,
                // Delivery info already updated in the view model wins over the route argument
                deliveryToPaymentModel = paymentOptionsViewModel.updatedDeliveryInfo ?: deliveryToPaymentModel,
                navController = navController,
                onBackClick = GraphsPaymentOptionsScreenGraphClosure1x1x1x1(paymentOptionsViewModel, context, navController)
            )
        }

        // The back handler is registered even when the screen is not drawn, so a system back press
        // still triggers the sheet action.
        BackHandler(
            onBack = PaymentOptionsBackSheetAction(
                paymentOptionsViewModel = paymentOptionsViewModel,
                context = context,
                navController = navController
            )
        )
    }
}
