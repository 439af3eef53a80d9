/*
 * Shows the account settings destination after setting up the host window: a white status bar with
 * dark icons, full-screen mode and a hidden bottom navigation.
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
import com.telnedex.beymen.v2.presentation.accountpage.screens.AccountSettingsScreen

internal class AccountNavigationAccountNavigationClosure2x2x1(
    private val activity: Activity,
    private val view: View,
    private val currentActivity: HomeActivity,
    private val navControllerCompose: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Light status bar appearance gives dark icons, so they stay readable against the white
        // bar color set next.
        val windowInsetsController = WindowInsetsControllerCompat(activity.window, view)
        windowInsetsController.isAppearanceLightStatusBars = true
        // This window setup runs on every composition of the destination. Full-screen mode on the
        // next line is set only when activity is a HomeActivity, because otherwise the safe cast
        // yields null and the call is skipped.
        activity.window.statusBarColor = Color.White.toArgb()
        (activity as? HomeActivity)?.setFullScreen(true)
        currentActivity.hideBottomNav()
        AccountSettingsScreen(navControllerCompose)
    }
}
