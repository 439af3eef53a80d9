/*
 * Clears the stored order shipping and billing addresses, resets the address-added flag to false,
 * shows the bottom navigation, and then pops one entry from navController.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.HomeActivity

internal class AccountNavigationAccountNavigationClosure2x11x3x1(
    private val navController: NavController,
    private val currentActivity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        BeymenApplication.getClientPreferences().setOrderShippingAddress(null)
        BeymenApplication.getClientPreferences().setOrderBillingAddress(null)
        BeymenApplication.getClientPreferences().setAddressAdded(false)
        currentActivity.showBottomNav()
        // The preferences are cleared before the pop, so the destination underneath finds no
        // stored addresses when it shows again.
        navController.popBackStack()
    }
}
