package com.telnedex.beymen.v2.presentation.returnrequest

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSuccessScreen

/**
 * Holds the activity and controller so the success screen can leave the flow or navigate onward.
 */
internal class ReturnRequestNavigationReturnRequestNavigationClosure1x4(
    private val requireActivity: Activity,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The success destination reads the response and delivery address from its typed route, so both must
        // be put into ReturnRequestSuccessRoute when navigating here.
        val route = it.toRoute<ReturnRequestSuccessRoute>()

        ReturnRequestSuccessScreen(
            route.cancelReturnOrderItemResponse,
            route.deliveryAddress,
            requireActivity,
            navController
        )
    }
}
