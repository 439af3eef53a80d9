/*
 * Shows the brands destination after setting up the host window. The setup is the same as for
 * account settings: a white status bar with dark icons, full-screen mode when the host is a
 * HomeActivity, and a hidden bottom navigation. It also adds a resize soft-input mode.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.accountpage.screens.brands.BrandsScreen

internal class AccountNavigationAccountNavigationClosure2x3(
    private val activity: Activity,
    private val view: View,
    private val currentActivity: HomeActivity,
    private val navControllerCompose: NavHostController,
    private val navController: NavController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val windowInsetsController = WindowInsetsControllerCompat(activity.window, view)
        windowInsetsController.isAppearanceLightStatusBars = true
        activity.window.statusBarColor = Color.White.toArgb()
        (activity as? HomeActivity)?.setFullScreen(true)
        currentActivity.hideBottomNav()
        // Resize mode shrinks the window when the keyboard opens, so fields near the bottom stay
        // visible. The mode is a window attribute, so it remains in effect until another
        // destination changes it.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Two controllers are passed: the Compose one for moves inside this graph, and the
        // activity-level one as activityNavController.
        BrandsScreen(
            navController = navControllerCompose,
            activityNavController = navController
        )
    }
}
