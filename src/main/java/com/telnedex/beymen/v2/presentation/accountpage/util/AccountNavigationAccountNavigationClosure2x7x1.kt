/*
 * Composable destination body for the seller questions list. It applies the full-screen window
 * setup: white status bar, dark icons and hidden bottom navigation. It then reads an optional
 * message id from the separate NavController and hands it to SellerQuestionsScreen.
 * composeNavController is passed to the screen, while navController is only read for the id.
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
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.SellerQuestionsScreen

internal class AccountNavigationAccountNavigationClosure2x7x1(
    private val activity: Activity,
    private val view: View,
    private val currentActivity: HomeActivity,
    private val composeNavController: NavHostController,
    private val navController: NavController,
    private val context: Context
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        WindowInsetsControllerCompat(activity.window, view).isAppearanceLightStatusBars = true
        activity.window.statusBarColor = Color.White.toArgb()
        (activity as? HomeActivity)?.setFullScreen(true)
        currentActivity.hideBottomNav()
        // messageId comes from navController's current entry (where AccountNavigation puts a link's id), not the
        // compose controller, and is null when no entry supplied it.
        val messageId = navController.currentBackStackEntry?.savedStateHandle?.get<Int>("messageId")
        // The question detail destination writes messageId 0 back on its deep-link back path, so 0
        // can arrive here as well as null or a real id. The start-shopping callback calls no
        // method on either controller and only passes the stored context to NavigationHelper.
        SellerQuestionsScreen(
            composeNavController,
            messageId,
            onStartShoppingClick = { NavigationHelper.openHomeClearTask(context) })
    }
}
