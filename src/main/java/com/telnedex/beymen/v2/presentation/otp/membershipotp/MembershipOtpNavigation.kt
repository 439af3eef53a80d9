/*
 * Runs a two-step membership OTP flow inside its own nested NavHost, verifying phone and mail in
 * an order picked by otpType. Both steps share one MembershipOtpViewModel, its collected uiState
 * and one button-enabled flag, all held above the NavHost so they persist across inner route
 * changes. When the phone step verifies without a message, it either moves the inner controller on
 * to the mail step or, if it was the second step, pops the outer navController.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.otp.screens.PhoneAndMailOtpScreen
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

@Composable
fun MembershipOtpNavigation(
    pageType: OtpPageType = OtpPageType.UpdateMembershipInfo,
    otpType: OtpType,
    navController: NavHostController,
    currentActivity: HomeActivity,
    viewModel: MembershipOtpViewModel = hiltViewModel()
) {
    // A separate controller drives the inner steps, while navController is kept for leaving the
    // whole flow.
    val myNavController = rememberNavController()
    // Held above the NavHost so both routes read and write the same flag; onTextChange sets it and
    // a verify click clears it.
    val isEnabledBtn = remember { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // PHONE_AND_MAIL_OTP starts on the phone step and MAIL_AND_PHONE_OTP on the mail step, so the
    // chosen route also tells each step whether it runs first or second.
    val startDest = when (otpType) {
        OtpType.PHONE_AND_MAIL_OTP -> "phone_screen"
        OtpType.MAIL_AND_PHONE_OTP -> "mail_screen"
        else -> ""
    }
    NavHost(navController = myNavController, startDestination = startDest) {
        composable("phone_screen") {
            // Move on to the next step once verification succeeded without a message to show
            LaunchedEffect(uiState.value.isVerified, uiState.value.successMessage) {
                // A non-blank successMessage holds the step back even when verification succeeded.
                if (uiState.value.isVerified && uiState.value.successMessage.isNullOrBlank()) {
                    // Phone first goes on to mail; mail first makes this the last step, so the
                    // outer controller pops membership_information_screen and everything above it,
                    // since inclusive is true.
                    if (startDest == "phone_screen"){
                        myNavController.navigate("mail_screen")
                    }
                    if(startDest == "mail_screen"){
                        navController.popBackStack("membership_information_screen", true)
                    }
                    viewModel.reset()
                }
            }

            // The stored user's number is shown when phone comes first; otherwise the number held
            // in viewModel.phoneNumber is used.
            val cellPhones = when (otpType) {
                OtpType.PHONE_AND_MAIL_OTP -> BeymenApplication.getClientPreferences().getUser().getCellPhones().orEmpty()
                OtpType.MAIL_AND_PHONE_OTP -> viewModel.phoneNumber.value
                else -> ""
            }
            // Mirrors the phone choice: the mail comes from the viewmodel when phone is first and
            // from the stored user when mail is first.
            val value = when (otpType) {
                OtpType.PHONE_AND_MAIL_OTP -> viewModel.mailAddress.value
                OtpType.MAIL_AND_PHONE_OTP -> BeymenApplication.getClientPreferences().getUser().email
                else -> ""
            }
            // Input and remaining seconds are passed as lambdas so the screen reads current
            // values, and a null countdown shows as 0; the fourth argument is true only when this
            // step runs second.
            PhoneAndMailOtpScreen(
                if (cellPhones != null) cellPhones.maskPhoneNumber() else "",
                value?.let { it.maskEmail() } ?: "",
                { viewModel.input },
                startDest != "phone_screen",
                otpType,
                "phone_screen",
                isEnabledBtn.value,
                { viewModel.remainingSeconds.value ?: 0 },
                pageType.digitCount,
                onTextChange = { value, isEnabled ->
                    isEnabledBtn.value = isEnabled
                    viewModel.setInput(value)
                },
                onInitiateOtpRequest = {
                    viewModel.initiatePhoneOtpRequest()
                },
                onVerifyClick = {
                    viewModel.onPhoneVerifyClick()
                    viewModel.setInput("")
                    viewModel.startCountdown()
                    isEnabledBtn.value = false
                },
                onSendCodeAgainClick = {
                    viewModel.initiatePhoneOtpRequest()
                    viewModel.startCountdown()
                },
            )
        }
        // The mail step: its own requests and verify calls, and its move to the next step (MembershipOtpNavigationContent).
        composable("mail_screen") {
            // Builds the mail route's content from the same shared state and applies it to this
            // route's receiver scope and back stack entry.
            MembershipOtpNavigationContent(startDest, otpType, viewModel, pageType, uiState, navController, myNavController, isEnabledBtn).invoke(this, it)
        }
    }
}
