package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderDetailScreen

/**
 * Destination body for order details.
 */
internal class AccountNavigationAccountNavigationClosure2x11x2(
    private val activity: Activity,
    private val navControllerCompose: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // orderId is read from the savedStateHandle of the previous back stack entry, not from this
        // entry's arguments. It is null if that entry or the key is absent.
        val orderId =
            navControllerCompose.previousBackStackEntry?.savedStateHandle?.get<String>("orderId")
        OrderDetailScreen(
            activity = activity,
            navControllerCompose = navControllerCompose,
            orderId = orderId
        )
    }
}
