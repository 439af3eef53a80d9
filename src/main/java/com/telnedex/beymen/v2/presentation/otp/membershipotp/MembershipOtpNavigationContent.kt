/*
 * Shows the membership OTP entry screen inside a navigation host and moves on once the code is
 * verified. A LaunchedEffect watches the verification state in uiState and navigates with either
 * the outer or the inner controller, depending on startDest. PhoneAndMailOtpScreen gets masked
 * contact values and callbacks that send input, verify and resend actions to the view model.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.otp.screens.PhoneAndMailOtpScreen
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.otp.util.OtpUiState
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

/**
 * isEnabledBtn is shared state: the text callback sets it from the screen's flag, and verifying
 * clears it.
 */
class MembershipOtpNavigationContent(
    private val startDest: String, private val otpType: OtpType,
    private val viewModel: MembershipOtpViewModel, private val pageType: OtpPageType,
    private val uiState: State<OtpUiState>, private val navController: NavHostController,
    private val myNavController: NavHostController, private val isEnabledBtn: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The effect is keyed on both values, so it runs again when the message clears while
        // isVerified is still true.
        LaunchedEffect(uiState.value.isVerified, uiState.value.successMessage) {
            // Only move on once verified and no message is pending
            if (uiState.value.isVerified && !uiState.value.successMessage.isNullOrBlank()) {
                return@LaunchedEffect
            }
            if (uiState.value.isVerified) {
                // From phone_screen it pops the outer stack up to and including
                // membership_information_screen.
                if (startDest == "phone_screen") {
                    navController.popBackStack(
                        "membership_information_screen", true
                    )
                }
                // This uses the inner myNavController, not the outer one.
                if (startDest == "mail_screen") {
                    // mail_screen -> phone_screen
                    myNavController.navigate("phone_screen")
                }
                // reset is called after either branch, and also when startDest matches neither
                // route.
                viewModel.reset()
            }
        }

        // The input and remaining-seconds lambdas are read when called, and a null countdown shows
        // as 0.
        PhoneAndMailOtpScreen(
            when (otpType) {
                // The phone comes from the stored user for PHONE_AND_MAIL_OTP and from the view
                // model otherwise, and "" is used when the user is null.
                OtpType.PHONE_AND_MAIL_OTP -> BeymenApplication.getClientPreferences().user?.getCellPhones() ?: ""
                OtpType.MAIL_AND_PHONE_OTP -> viewModel.phoneNumber.value
                else -> ""
            }?.maskPhoneNumber() ?: "",
            when (otpType) {
                // The mail source is the reverse of the phone source: the view model for
                // PHONE_AND_MAIL_OTP and the stored user for MAIL_AND_PHONE_OTP.
                OtpType.PHONE_AND_MAIL_OTP -> viewModel.mailAddress.value
                OtpType.MAIL_AND_PHONE_OTP -> BeymenApplication.getClientPreferences().user.email
                else -> ""
            }?.maskEmail() ?: "",
            { viewModel.input },
            startDest != "mail_screen",
            otpType, "mail_screen",
            isEnabledBtn.value,
            { viewModel.remainingSeconds.value ?: 0 },
            pageType.digitCount,
            uiState.value.isFaultyCode,
            onTextChange = { s, b ->
                isEnabledBtn.value = b
                viewModel.setInput(s)
            },
            onInitiateOtpRequest = {
                viewModel.initiateMailOtpRequest()
            },
            onVerifyClick = {
                viewModel.onMailVerifyClick()
                viewModel.setInput("")
                viewModel.startCountdown()
                isEnabledBtn.value = false
            },
            onSendCodeAgainClick = {
                viewModel.initiateMailOtpRequest()
                viewModel.startCountdown()
            }
        )
    }
}
