/*
 * Back action for saved cards that pops one back stack entry, like PopBackStackAction.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController

internal class SavedCardsBackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
