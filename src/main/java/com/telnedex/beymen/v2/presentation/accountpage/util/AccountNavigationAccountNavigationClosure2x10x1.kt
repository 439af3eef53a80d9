/*
 * Shows the reborn menu destination. It first gives the window a white status bar with the light
 * appearance, turns full screen on and hides the bottom navigation. The application click
 * navigates navControllerCompose to the RebornCustomerInformation route object.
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
import com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornMenuScreen
import com.telnedex.beymen.v2.presentation.reborn.navigation.RebornApplicationForm

internal class AccountNavigationAccountNavigationClosure2x10x1(
    private val activity: Activity,
    private val view: View,
    private val currentActivity: HomeActivity,
    private val navControllerCompose: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        WindowInsetsControllerCompat(activity.window, view).isAppearanceLightStatusBars = true
        activity.window.statusBarColor = Color.White.toArgb()
        (activity as? HomeActivity)?.setFullScreen(true)
        // currentActivity is already typed HomeActivity, so this call always runs. The as? cast
        // above skips setFullScreen when activity is not a HomeActivity.
        currentActivity.hideBottomNav()

        RebornMenuScreen(
            navController = navControllerCompose,
            rebornApplicationClick = { navControllerCompose.navigate(route = RebornApplicationForm.RebornCustomerInformation) }
        )
    }
}
