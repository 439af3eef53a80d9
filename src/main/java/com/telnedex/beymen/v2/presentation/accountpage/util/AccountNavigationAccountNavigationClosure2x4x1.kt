/*
 * Shows the membership information destination. It first switches the window to resize for the
 * keyboard, then passes the Compose controller and the host HomeActivity to the screen.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.accountpage.screens.MembershipInformationScreen

internal class AccountNavigationAccountNavigationClosure2x4x1(
    private val activity: Activity,
    private val navControllerCompose: NavHostController,
    private val currentActivity: HomeActivity
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The mode is set on every composition, before the screen is drawn, so its input fields
        // can stay above the keyboard.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        MembershipInformationScreen(
            navControllerCompose,
            currentActivity
        )
    }
}
