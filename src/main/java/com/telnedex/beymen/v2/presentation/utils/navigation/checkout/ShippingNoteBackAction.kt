/*
 * Leaves the shipping note page by popping the back stack; the result is ignored.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController

class ShippingNoteBackAction(private val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
