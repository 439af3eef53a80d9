/*
 * Hosts the change-address destination. It reads the order arguments from the back stack entry and
 * registers a launcher for the OTP activity's result. It then shows ChangeAddressScreen only when
 * an order id is present. The OTP flow has two steps: OtpPageBundleHandler launches the OTP
 * activity through otpLauncher, and OtpLauncherResultHandler receives the result, then either pops
 * the Compose back stack or navigates the activity-level controller.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.changeaddress.ChangeAddressScreen

internal class AccountNavigationAccountNavigationClosure2x11x3(
    private val navControllerCompose: NavHostController,
    private val activity: Activity,
    private val navController: NavController,
    private val currentActivity: HomeActivity,
    private val context: Context,
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both arguments are read as strings; orderCode may be null and is then passed as an empty
        // string.
        val orderCode = backStackEntry.arguments?.getString("orderCode")
        // A missing orderId means the screen below is never shown. A present but non-numeric value
        // makes toInt throw: "42" becomes 42, while "12a" fails.
        val orderId = backStackEntry.arguments?.getString("orderId")
        // The launcher is registered unconditionally, before the null check, so the composable
        // call order stays the same across recompositions whether or not orderId is present.
        val otpLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = OtpLauncherResultHandler(
                navControllerCompose,
                navController
            )
        )
        orderId?.let {
            ChangeAddressScreen(
                navController = navControllerCompose,
                activity,
                orderCode = orderCode.orEmpty(),
                orderId = orderId.toInt(),
                onBackClick = AccountNavigationAccountNavigationClosure2x11x3x1(
                    navController,
                    currentActivity
                ),
                onNavigateClick = OtpPageBundleHandler(
                   context,
                    otpLauncher = otpLauncher
                )
            )
        }
    }

}
