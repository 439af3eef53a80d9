/*
 * Composable destination body that rebuilds the membership OTP screen from values the previous
 * back stack entry left in its saved state. It draws MembershipOtpScreen only when both the OTP
 * type and the title are found. The screen gets the held controller and HomeActivity, plus a back
 * handler built around the same controller.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.otp.membershipotp.MembershipOtpScreen
import com.telnedex.beymen.v2.presentation.otp.util.OtpType

internal class AccountNavigationAccountNavigationClosure2x4x2(
    private val composeNavController: NavHostController,
    private val currentActivity: HomeActivity,
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Every argument is read from the previous back stack entry's saved state, so the entry that
        // navigated here must have put these keys in first.
        val title = composeNavController.previousBackStackEntry?.savedStateHandle?.get<String>("title")
        val otpType = composeNavController.previousBackStackEntry?.savedStateHandle?.get<OtpType>("otpType")
        val newPhoneNumber = composeNavController.previousBackStackEntry?.savedStateHandle?.get<String>("newPhoneNumber")
        val newMailAddress = composeNavController.previousBackStackEntry?.savedStateHandle?.get<String>("newMailAddress")

        // The two new-address values may stay null and are passed through as they are. A missing
        // otpType or title, or no previous entry at all, leaves this destination empty.
        if (otpType != null && title != null) {
            MembershipOtpScreen(
                otpType = otpType,
                title = title,
                newMailAddress = newMailAddress,
                newPhoneNumber = newPhoneNumber,
                navController = composeNavController,
                currentActivity = currentActivity,
                onBackClick = AccountNavigationAccountNavigationClosure2x4x2x1(composeNavController)
            )
        }
    }

}
