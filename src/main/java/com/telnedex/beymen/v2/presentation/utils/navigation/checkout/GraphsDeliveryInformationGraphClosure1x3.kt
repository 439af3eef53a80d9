/*
 * Renders the address screen inside the delivery information flow and passes it the host Activity
 * and two callbacks. Back pops the stack, and an added address makes the delivery view model
 * reload its list before popping.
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
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel

/**
 * viewModel must be the same delivery instance whose address list should refresh after an address
 * is saved.
 */
class GraphsDeliveryInformationGraphClosure1x3(
    private val navController: NavController,
    private val viewModel: DeliveryInformationViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The route is decoded from the entry's arguments even though its values are not used here.
        val args = backStackEntry.toRoute<AddressScreenRoute>()
        // Requires the composition's context to be an Activity itself; a wrapped context would
        // make this cast throw ClassCastException.
        val activity = LocalContext.current as Activity

        // Reached from checkout's delivery step.
        AddressScreen(
            isFromDelivery = true,
            activity = activity,
            onBackClick = AddressBackAction(navController),
            onAddressAdded = AddressSelectedAction(navController, viewModel),
        )
    }
}
