/*
 * Composable destination body for the notification list, using the same window setup as the
 * information center destination: white status bar with dark icons, full screen through
 * HomeActivity and hidden bottom navigation. It then shows NotificationListScreen on the compose
 * controller.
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
import com.telnedex.beymen.v2.presentation.accountpage.screens.NotificationListScreen

internal class AccountNavigationAccountNavigationClosure2x6(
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
        // The status bar setup repeats on each recomposition of invoke. The white colour and the
        // light-appearance flag are set together, so the icons are dark on the white bar.
        WindowInsetsControllerCompat(activity.window, view).isAppearanceLightStatusBars = true
        activity.window.statusBarColor = Color.White.toArgb()
        (activity as? HomeActivity)?.setFullScreen(true)
        currentActivity.hideBottomNav()
        NotificationListScreen(navHostController = composeNavController)
    }

}
