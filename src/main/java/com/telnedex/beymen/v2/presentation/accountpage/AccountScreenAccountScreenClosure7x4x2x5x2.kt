package com.telnedex.beymen.v2.presentation.accountpage

import androidx.navigation.NavHostController

/**
 * Information centre entry on the account page: opens the information centre graph.
 */
internal class AccountScreenAccountScreenClosure7x4x2x5x2(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("information_center_graph")
    }
}
