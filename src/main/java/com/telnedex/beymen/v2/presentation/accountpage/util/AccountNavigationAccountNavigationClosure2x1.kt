/*
 * Shows the account destination and picks its content from the view model state. When the state
 * holds a userModel, the account screen is shown; otherwise the guest screen is shown. Both
 * branches first set the activity window's status bar color and appearance. They then hand each
 * click handler to the screen as a separate callback object built from the constructor fields.
 * Only the logged-in branch turns full screen off and shows the bottom navigation; the guest
 * branch does neither, so it leaves those as the previous destination set them.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.presentation.accountpage.AccountScreen
import com.telnedex.beymen.v2.presentation.accountpage.AccountViewModel
import com.telnedex.beymen.v2.presentation.accountpage.GuestScreen

/**
 * Supplies the composable content for a navigation destination that takes the animation scope and
 * the back stack entry; invoke reads neither argument. Two controllers are held, navController and
 * navControllerCompose, and each callback gets the one it navigates with. lastScreen is only
 * forwarded to the logged-in QR callback.
 */
internal class AccountNavigationAccountNavigationClosure2x1(
    private val activity: Activity,
    private val context: Context,
    private val view: View,
    private val navController: NavController,
    private val navControllerCompose: NavHostController,
    private val currentActivity: HomeActivity,
    private val clientPreferences: ClientPreferences,
    private val viewModel: AccountViewModel,
    private val lastScreen: String?,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * The state is read with collectAsState, so when userModel changes between null and non-null
     * this function recomposes and switches branch. The window calls below run inside composition,
     * so they run again on every recomposition, not just once per navigation.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A logged-in user gets the account screen, everyone else the guest screen
        if (viewModel.state.collectAsState().value.userModel != null) {
            (activity as HomeActivity).setFullScreen(false)
            // The logged-in screen gets a transparent status bar, while the guest branch below
            // uses white.
            activity.window.statusBarColor =
                Color.Transparent.toArgb() // Set the desired status bar color
            // Setting false turns off the light status bar appearance. The guest branch and the
            // sub-destinations in this package set it to true, so each of them has to set it again
            // on entry.
            WindowInsetsControllerCompat(
                activity.window,
                view
            ).isAppearanceLightStatusBars = false
            // The orders and reborn menu destinations call hideBottomNav, and this call shows it
            // again whenever the logged-in account screen composes.
            currentActivity.showBottomNav()
            // Each callback is its own small function object holding only what it needs. Favourites
            // and order tracking use navController; most others use navControllerCompose.
            AccountScreen(
                viewModel = viewModel,
                navController = navControllerCompose,
                currentActivity = currentActivity,
                onOrdersClick = AccountNavigationAccountNavigationClosure2x1x1(navControllerCompose),
                onFavoritesClick = AccountNavigationAccountNavigationClosure2x1x2(navController),
                onAccountSettingsClick = AccountNavigationAccountNavigationClosure2x1x3(navControllerCompose),
                onCampaignsClick = AccountNavigationAccountNavigationClosure2x1x4(navControllerCompose),
                onTheOneClick = AccountNavigationAccountNavigationClosure2x1x5(context),
                onReturnUploadCardClick = AccountNavigationAccountNavigationClosure2x1x6(context),
                onPayWithQrClick = AccountNavigationAccountNavigationClosure2x1x7(
                    context,
                    currentActivity,
                    clientPreferences,
                    lastScreen,
                    activity
                ),
                onRepairClick = AccountNavigationAccountNavigationClosure2x1x8(context),
                onRebornClick = AccountNavigationAccountNavigationClosure2x1x9(navControllerCompose),
                onStoresClick = AccountNavigationAccountNavigationClosure2x1x10(context),
                onNotificationClick = AccountNavigationAccountNavigationClosure2x1x11(navControllerCompose),
                onSellerQuestionsClick = AccountNavigationAccountNavigationClosure2x1x12(navControllerCompose),
                onProductReviewsClick = AccountNavigationAccountNavigationClosure2x1x13(context),
                onOrderTrackingClick = AccountNavigationAccountNavigationClosure2x1x14(navController),
                onBrandsClick = AccountNavigationAccountNavigationClosure2x1x15(navControllerCompose)
            )
        } else {
            // Guests get a white status bar, the same color the orders, reborn menu and campaign
            // destinations set.
            activity.window.statusBarColor =
                Color.White
                    .toArgb() // Set the desired status bar color
            // The light appearance flag is set to true to go with the white bar, the reverse of
            // the logged-in branch above.
            WindowInsetsControllerCompat(
                activity.window,
                view
            ).isAppearanceLightStatusBars = true
            // The guest QR callback gets no user data, unlike the logged-in one, which fills the
            // transfer model from the stored user.
            GuestScreen(
                onSignupClick = AccountNavigationAccountNavigationClosure2x1x16(context),
                onLoginClick = AccountNavigationAccountNavigationClosure2x1x17(context),
                onOrderTrackingClick = AccountNavigationAccountNavigationClosure2x1x18(navController),
                onFavoritesClick = AccountNavigationAccountNavigationClosure2x1x19(navController),
                onCampaignsClick = AccountNavigationAccountNavigationClosure2x1x20(context),
                onPayWithQrClick = AccountNavigationAccountNavigationClosure2x1x21(context, currentActivity, activity),
                onRepairClick = AccountNavigationAccountNavigationClosure2x1x22(context),
                onStoresClick = AccountNavigationAccountNavigationClosure2x1x23(context),
                onInformationCentreClick = AccountNavigationAccountNavigationClosure2x1x24(navControllerCompose),
                onBrandsClick = AccountNavigationAccountNavigationClosure2x1x25(navControllerCompose),
            )
        }
    }
}
