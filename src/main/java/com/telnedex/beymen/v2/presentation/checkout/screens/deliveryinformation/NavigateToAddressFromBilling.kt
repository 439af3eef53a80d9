/*
 * Add-new-address action of the billing address sheet. It navigates to AddressScreenRoute(false,
 * true) first and then dismisses the sheet through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.navigation.NavController

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.AddressScreenRoute

internal class NavigateToAddressFromBilling(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = AddressScreenRoute(false, true))
        ComposableDialogManager.dismiss()
    }
}
