/*
 * Pops the back stack when invoked, dropping popBackStack's Boolean result.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController

class GraphsDeliveryInformationGraphClosure1x6x1(private val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
