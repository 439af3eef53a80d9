/*
 * Shows the campaign destination after giving the window a white status bar with the light
 * appearance and turning full screen on when the activity is a HomeActivity. Unlike the orders and
 * reborn menu destinations, it does not call hideBottomNav, so the bottom navigation keeps its
 * prior state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import unnamed.CampaignScreen

internal class AccountNavigationAccountNavigationClosure2x10x4(
    private val activity: Activity,
    private val view: View,
    private val navControllerCompose: NavHostController,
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
        // The back press pops one entry from navControllerCompose and ignores the Boolean that
        // popBackStack returns. The raw activity is passed to the screen as well.
        CampaignScreen(
            onBackPressed = { navControllerCompose.popBackStack() },
            activity = activity
        )
    }
}
