/*
 * Composable destination body for the information center. Before drawing InformationCenterScreen,
 * it gives the window a white status bar with dark icons, asks HomeActivity for full screen and
 * hides the bottom navigation.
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
import com.telnedex.beymen.v2.presentation.accountpage.screens.InformationCenterScreen

internal class AccountNavigationAccountNavigationClosure2x5x1(
    private val activity: Activity,
    private val view: View,
    private val currentActivity: HomeActivity,
    private val composeNavController: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // This runs on every recomposition, not once per visit. The light appearance gives dark
        // icons to match the white colour set next.
        WindowInsetsControllerCompat(activity.window, view).isAppearanceLightStatusBars = true
        activity.window.statusBarColor = Color.White.toArgb()
        (activity as? HomeActivity)?.setFullScreen(true)
        // The cast above does nothing if activity is not a HomeActivity, but this call always goes
        // through currentActivity.
        currentActivity.hideBottomNav()
        InformationCenterScreen(
            activity = activity,
            navController = composeNavController
        )
    }

}
