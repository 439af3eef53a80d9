/*
 * Shows the orders destination. It first sets a white status bar with the light appearance, turns
 * full screen on when the activity is a HomeActivity, and hides the bottom navigation. The
 * logged-in account screen shows the bottom navigation again when it recomposes.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrdersScreen

internal class AccountNavigationAccountNavigationClosure2x11x1(
    private val activity: Activity,
    private val view: View,
    private val currentActivity: HomeActivity,
    private val navControllerCompose: NavHostController,
    private val context: Context,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        WindowInsetsControllerCompat(
            activity.window,
            view
        ).isAppearanceLightStatusBars = true
        activity.window.statusBarColor = Color.White
            .toArgb() // Set the desired status bar color
        (activity as? HomeActivity)?.setFullScreen(true)
        currentActivity.hideBottomNav()
        // The screen receives activity as its context, while navigateHomePage uses the
        // constructor's context for NavigationHelper.openHomeClearTask. The two may be different
        // objects, and navigating home does not go through navControllerCompose.
        OrdersScreen(
            navControllerCompose = navControllerCompose,
            context = activity,
            navigateHomePage = {
                NavigationHelper.openHomeClearTask(context)
            }
        )
    }
}
