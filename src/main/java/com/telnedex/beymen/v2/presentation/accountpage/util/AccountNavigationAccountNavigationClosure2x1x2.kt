/*
 * Callback that moves the captured fragment NavController to the favorites destination, passing
 * null for both arguments and NavOptions.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavController
import com.telnedex.beymen.R

internal class AccountNavigationAccountNavigationClosure2x1x2(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(R.id.navigation_favorite, null, null)
    }
}
