/*
 * Handles the result of the OTP activity started for an address change. Only an OK result whose
 * changeAddressSuccess extra is true is acted on. It then either hands the flag back through the
 * Compose back stack or navigates the activity-level controller to order tracking, with the same
 * flag in a bundle.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R

internal class OtpLauncherResultHandler(
    private val navControllerCompose: NavHostController,
    private val navController: NavController,
) : (ActivityResult) -> Unit {
    override fun invoke(otpActivityResult: ActivityResult) {
        // Any other result code, missing data, or a false or absent extra leaves navigation
        // unchanged.
        if (otpActivityResult.resultCode == Activity.RESULT_OK &&
            otpActivityResult.data?.getBooleanExtra("changeAddressSuccess", false) == true
        ) {
            val navBundle = Bundle().apply {
                putBoolean("changeAddressSuccess", true)
            }
            // A stored Compose navigation source selects the Compose path. When it is null, the
            // flow goes through the activity-level graph and the bundle built above is used.
            if (BeymenApplication.getClientPreferences()
                    .getComposeNavigationSource() != null
            ) {
                // This writes to the previous entry's saved state before the pop, so it lands on
                // the entry that is revealed.
                navControllerCompose.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("changeAddressSuccess", true)
                navControllerCompose.popBackStack()
            } else {
                navController.navigate(R.id.navigation_order_tracking, navBundle, null)
            }
        }
    }
}
