/*
 * Hosts the account area as a Compose NavHost with its own inner controller, separate from the
 * outer NavController, which navigates to R.id destinations. A one-time LaunchedEffect reads keys
 * from arguments: "orderTracking" moves the outer controller, and a non-blank "Page" restyles the
 * window, hides the bottom nav and routes the inner controller to a matching screen. The NavHost
 * starts at "account_screen" and declares top-level routes, nested graphs and graphs added by
 * helper builders. Each destination's content comes from a closure object that holds the activity,
 * view, controllers or preferences it needs.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityOneCardProcess
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.presentation.accountpage.AccountViewModel
import com.telnedex.beymen.v2.presentation.ordercancellation.orderCancellationGraph
import com.telnedex.beymen.v2.presentation.orderreturn.orderReturnGraph
import com.telnedex.beymen.v2.presentation.reborn.navigation.RebornApplicationForm.RebornCustomerInformation
import com.telnedex.beymen.v2.presentation.reborn.navigation.rebornApplicationFormGraph
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.productDetailGraph

/**
 * Hesap navigation grafı: arguments içindeki "Page" değerine göre ilgili ekrana yönlendirir;
 * başlangıç ekranı hesap ekranıdır.
 */
@Composable
internal fun AccountNavigation(
    viewModel: AccountViewModel = hiltViewModel(),
    navController: NavController,
    currentActivity: HomeActivity,
    clientPreferences: ClientPreferences,
    context: Context,
    activity: Activity,
    view: View,
    lastScreen: String?,
    arguments: Bundle? = null,
    onBackClick: () -> Unit,
) {
    // Owns the string routes declared in the NavHost below; remember keeps the same controller
    // across recompositions, so the back stack survives them.
    val navControllerCompose = rememberNavController()

    // Keyed on Unit, so the block runs once when this composable enters composition; later changes
    // to arguments are not read again.
    LaunchedEffect(Unit) {
        // The order tracking link (HomeActivity's "OrderTracking") carries its own key: the guest's order tracking.
        if (arguments?.getString("orderTracking") != null) navController.navigate(R.id.navigation_order_tracking, null, null)
        // A missing "Page" key ends the effect here, after the orderTracking check above has
        // already run; a bundle with only "orderTracking" just moves the outer controller.
        val page = arguments?.getString("Page") ?: return@LaunchedEffect
        // A blank page such as "" or "  " skips all styling and routing below.
        if (!page.isBlank()) {
            // ADJUST_RESIZE makes the window resize when the keyboard opens, so inputs on the
            // routed screen stay visible.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val windowInsetsController = WindowInsetsControllerCompat(activity.window, view)
            // Dark status-bar icons are requested because the status bar is set to white on the
            // next line.
            windowInsetsController.isAppearanceLightStatusBars = true
            activity.window.statusBarColor = Color.White.toArgb()
            (activity as? HomeActivity)?.setFullScreen(true)

            // Runs for every non-blank page, including values that match no branch below.
            currentActivity.hideBottomNav()
            // An unmatched page value navigates nowhere, but the window styling and the hidden
            // bottom nav above stay applied.
            when (page) {
                "OneCardTimeLine" -> {
                    // getBoolean gives false when the key is absent, which sends control to the
                    // preference branch.
                    val isFromLogin = arguments.getBoolean("isFromLogin")
                    if (isFromLogin) {
                        // Pushes an account screen entry whose route carries the flag, for example
                        // "account_screen?isFromLogin=true", on top of the start entry.
                        navControllerCompose.navigate("account_screen?isFromLogin=$isFromLogin")
                        viewModel.oneCardEnabled = true
                    } else {
                        // A nullable preference gives three cases: true opens the card process
                        // activity and loads point details, false opens home with a cleared task,
                        // and null only loads point details.
                        clientPreferences.user.oneCardTimeLineShow?.let {
                            if (it) {
                                NavigationHelper.startActivityWithAnimation(
                                    context,
                                    Intent(context, ActivityOneCardProcess::class.java)
                                )
                                viewModel.getOneCardPointInfoDetails()
                            } else {
                                NavigationHelper.openHomeClearTask(context)
                            }
                        } ?: run {
                            viewModel.getOneCardPointInfoDetails()
                        }
                    }
                }

                "CustomerInformationPreOwnedFragment" -> {
                    // A typed route object rather than a string; it is served by
                    // rebornApplicationFormGraph below.
                    navControllerCompose.navigate(RebornCustomerInformation)
                }

                "AccountInformation" -> {
                    navControllerCompose.navigate("membership_information_screen")
                }

                "CustomerOrders" -> {
                    navControllerCompose.navigate("orders_screen")
                }

                "CustomerOrderDetail" -> {
                    // With no "orderID" in the bundle the let block is skipped and nothing is
                    // navigated.
                    val orderID = arguments.getString("orderID")
                    orderID?.let {
                        // The id is written to the entry that is current before navigating, so it
                        // sits on the entry just below the order detail screen once that screen is
                        // pushed.
                        navControllerCompose.currentBackStackEntry?.savedStateHandle?.set(
                            "orderId",
                            it
                        )
                        navControllerCompose.navigate("order_detail_screen")
                    }
                }

                "ProductQuestions" -> {
                    // getInt gives 0 when "messageId" is absent.
                    val messageId = arguments.getInt("messageId")
                    navControllerCompose.navigate("seller_questions_screen")
                    // These values go to the outer controller's current entry, not the inner one,
                    // and are written after the inner navigate call.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "messageId",
                        messageId
                    )
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "fromDeeplink",
                        true
                    )
                }
            }
        }
    }

    // All inner routes in this block belong to navControllerCompose; a route must be declared here
    // before navigate can reach it.
    NavHost(
        navController = navControllerCompose,
        startDestination = "account_screen"
    ) {
        // The only destination that receives lastScreen and clientPreferences.
        composable(
            "account_screen",
            content = { AccountNavigationAccountNavigationClosure2x1(
                activity,
                context,
                view,
                navController,
                navControllerCompose,
                currentActivity,
                clientPreferences,
                viewModel,
                lastScreen
            ).invoke(this, it) }
        )
        // Navigating to "account_settings_graph" opens "account_settings_screen"; the other three
        // screens in the graph are reached only through their own route strings.
        navigation(
            startDestination = "account_settings_screen",
            route = "account_settings_graph"
        ) {
            composable(
                "account_settings_screen",
                content = { AccountNavigationAccountNavigationClosure2x2x1(
                    activity,
                    view,
                    currentActivity,
                    navControllerCompose
                ).invoke(this, it) }
            )
            composable(
                "address_information_screen",
                content = { AccountNavigationAccountNavigationClosure2x2x2(navControllerCompose).invoke(this, it) }
            )
            composable(
                "communication_preferences_screen",
                content = { AccountNavigationAccountNavigationClosure2x2x3(
                    navControllerCompose,
                    currentActivity
                ).invoke(this, it) }
            )
            composable(
                "delete_account_screen",
                content = { AccountNavigationAccountNavigationClosure2x2x4(navControllerCompose).invoke(this, it) }
            )
        }
        // Receives both controllers, so this screen can move either the inner stack or the outer
        // one.
        composable(
            "brands_screen",
            content = { AccountNavigationAccountNavigationClosure2x3(
                activity,
                view,
                currentActivity,
                navControllerCompose,
                navController
            ).invoke(this, it) }
        )
        // "membership_information_screen" is both this graph's start and the direct target of the
        // "AccountInformation" page.
        navigation(
            startDestination = "membership_information_screen",
            route = "membership_information_graph"
        ) {
            composable(
                "membership_information_screen",
                content = { AccountNavigationAccountNavigationClosure2x4x1(
                    activity,
                    navControllerCompose,
                    currentActivity
                ).invoke(this, it) }
            )
            composable(
                "membership_otp_screen",
                content = { AccountNavigationAccountNavigationClosure2x4x2(
                    navControllerCompose,
                    currentActivity
                ).invoke(this, it) }
            )
        }
        // A nested graph holding a single screen, reachable by "information_center_graph" or by
        // the screen route itself.
        navigation(
            startDestination = "information_center_screen",
            route = "information_center_graph"
        ) {
            composable(
                "information_center_screen",
                content = { AccountNavigationAccountNavigationClosure2x5x1(
                    activity,
                    view,
                    currentActivity,
                    navControllerCompose
                ).invoke(this, it) }
            )
        }
        composable(
            "notification_list_screen",
            content = { AccountNavigationAccountNavigationClosure2x6(
                activity,
                view,
                currentActivity,
                navControllerCompose
            ).invoke(this, it) }
        )
        // The "ProductQuestions" page navigates straight to this graph's start screen by its
        // route.
        navigation(
            startDestination = "seller_questions_screen",
            route = "seller_questions_graph"
        ) {
            composable(
                "seller_questions_screen",
                content = { AccountNavigationAccountNavigationClosure2x7x1(
                    activity,
                    view,
                    currentActivity,
                    navControllerCompose,
                    navController,
                    context
                ).invoke(this, it) }
            )
            // The question detail screen gets the outer controller and context, but not the
            // activity or view.
            composable(
                "question_detail_screen",
                content = { AccountNavigationAccountNavigationClosure2x7x2(
                    navControllerCompose,
                    navController,
                    context
                ).invoke(this, it) }
            )
        }
        // Adds product detail destinations to this NavHost with the inner controller and a closure
        // built on that same controller.
        productDetailGraph(
            navControllerCompose,
            true,
            AccountNavigationAccountNavigationClosure2x8(navControllerCompose)
        )
        // Adds the reborn application form destinations, including RebornCustomerInformation,
        // which the "CustomerInformationPreOwnedFragment" page targets.
        rebornApplicationFormGraph(
            activity,
            navControllerCompose,
            AccountNavigationAccountNavigationClosure2x9(navControllerCompose)
        )
        // This graph's route "reborn_screen" opens "reborn_menu_screen" as its start.
        navigation(
            startDestination = "reborn_menu_screen",
            route = "reborn_screen"
        ) {
            composable(
                "reborn_menu_screen",
                content = { AccountNavigationAccountNavigationClosure2x10x1(
                    activity,
                    view,
                    currentActivity,
                    navControllerCompose
                ).invoke(this, it) }
            )
            composable(
                "reborn_application_list_screen",
                content = { AccountNavigationAccountNavigationClosure2x10x2(navControllerCompose).invoke(this, it) }
            )
            // The applicationNumber path segment is required, so a caller navigates with a filled
            // value such as "reborn_detail/123".
            composable(
                "reborn_detail/{applicationNumber}",
                content = { AccountNavigationAccountNavigationClosure2x10x3(navControllerCompose).invoke(this, it) }
            )
            composable(
                "campaign_list_screen",
                content = { AccountNavigationAccountNavigationClosure2x10x4(
                    activity,
                    view,
                    navControllerCompose
                ).invoke(this, it) }
            )
        }
        // The "CustomerOrders" and "CustomerOrderDetail" pages target this graph's screens
        // directly rather than its "orders_graph" route.
        navigation(
            startDestination = "orders_screen",
            route = "orders_graph"
        ) {
            composable(
                "orders_screen",
                content = { AccountNavigationAccountNavigationClosure2x11x1(
                    activity,
                    view,
                    currentActivity,
                    navControllerCompose,
                    context
                ).invoke(this, it) }
            )
            composable(
                "order_detail_screen",
                content = { AccountNavigationAccountNavigationClosure2x11x2(
                    activity,
                    navControllerCompose
                ).invoke(this, it) }
            )
            // orderCode and orderId are query arguments, for example
            // "change_address_screen?orderCode=A1&orderId=7".
            composable(
                "change_address_screen?orderCode={orderCode}&orderId={orderId}",
                content = { AccountNavigationAccountNavigationClosure2x11x3(
                    navControllerCompose,
                    activity,
                    navController,
                    currentActivity,
                    context
                ).invoke(this, it) }
            )
        }
        // Adds order cancellation destinations that share the inner controller and activity with
        // the rest of this NavHost.
        orderCancellationGraph(
            navControllerCompose,
            activity
        )
        // Adds order return destinations in the same way, on the same inner controller.
        orderReturnGraph(
            navControllerCompose,
            activity
        )
        // A top-level route outside the orders graph, so reaching it does not go through
        // "orders_graph".
        composable(
            "order_gift_note_screen",
            content = { AccountNavigationAccountNavigationClosure2x12(
                activity,
                navControllerCompose
            ).invoke(this, it) }
        )

    }
}
