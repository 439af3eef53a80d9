/*
 * Closes the address screen by popping the back stack, ignoring popBackStack's Boolean result.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController

class AddressBackAction(private val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
