/*
 * Behaves the same as NavigateToAddressFromBilling. It navigates to AddressScreenRoute(false,
 * true) and then dismisses the current dialog through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.navigation.NavController

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.AddressScreenRoute

internal class StorePickupTabStorePickupTabClosure5x7(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = AddressScreenRoute(false, true))
        ComposableDialogManager.dismiss()
    }
}
