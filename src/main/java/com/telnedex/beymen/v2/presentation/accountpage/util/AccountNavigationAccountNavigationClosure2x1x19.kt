/*
 * Callback that navigates the captured fragment NavController to the favorites destination with no
 * arguments or navigation options.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.navigation.NavController
import com.telnedex.beymen.R

internal class AccountNavigationAccountNavigationClosure2x1x19(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(R.id.navigation_favorite, null, null)
    }
}
