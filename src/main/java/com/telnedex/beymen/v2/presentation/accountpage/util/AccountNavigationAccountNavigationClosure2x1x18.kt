/*
 * Callback that sends the captured fragment NavController to the order-tracking destination, with
 * null arguments and null navigation options.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavController
import com.telnedex.beymen.R

internal class AccountNavigationAccountNavigationClosure2x1x18(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(R.id.navigation_order_tracking, null, null)
    }
}
