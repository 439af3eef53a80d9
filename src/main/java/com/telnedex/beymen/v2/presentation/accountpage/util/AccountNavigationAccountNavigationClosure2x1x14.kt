/*
 * Callback that moves the captured fragment NavController to the order-tracking destination,
 * passing no arguments and no NavOptions.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavController
import com.telnedex.beymen.R

internal class AccountNavigationAccountNavigationClosure2x1x14(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(R.id.navigation_order_tracking, null, null)
    }
}
