/*
 * Composes the address screen as a destination inside the payment graph. The decoded route
 * arguments go whole to AddressSelectAction, which runs when an address is added. Back goes
 * through PopBackStackAction, which leaves the view model untouched.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.address.AddressScreen
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

internal class GraphsPaymentOptionsScreenGraphClosure1x2(
    private val navController: NavController,
    private val paymentOptionsViewModel: PaymentOptionsViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        val arguments = it.toRoute<AddressScreenRoute>()
        // The context is cast to Activity because AddressScreen takes an activity. A context that
        // is not an Activity would throw ClassCastException here.
        val context = LocalContext.current as Activity

        // Always opened from checkout here; the added address is written into the shared payment
        // view model.
        AddressScreen(
            activity = context,
            onBackClick = PopBackStackAction(navController),
            onAddressAdded = AddressSelectAction(arguments = arguments, paymentOptionsViewModel = paymentOptionsViewModel, navController = navController),
        )
    }
}
