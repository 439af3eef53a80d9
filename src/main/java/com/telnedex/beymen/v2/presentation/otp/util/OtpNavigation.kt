/*
 * Hosts a two-step OTP flow in a NavHost that starts on the phone destination and moves to the
 * mail destination once the view model reports verification. Both destinations read the same view
 * model UI state and share one remembered enable flag for the verify button. The phone step is
 * built inline. The mail step is built by OtpNavigationOtpNavigationClosure1x2, which receives the
 * state holders rather than their current values, so it can read later values.
 */
package com.telnedex.beymen.v2.presentation.otp.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telnedex.beymen.v2.presentation.otp.OtpViewModel
import com.telnedex.beymen.v2.presentation.otp.screens.PhoneAndMailOtpScreen
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

@Composable
fun OtpNavigation(pageType: OtpPageType, viewModel: OtpViewModel = hiltViewModel(),onBackClick: () -> Unit) {
    val navController = rememberNavController()
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Kept as a holder so the mail destination can read and write the same flag. It starts false,
    // so verify stays disabled until the screen reports input that enables it.
    val isEnabledBtnHolder = remember { mutableStateOf(false) }
    var isEnabledBtn by isEnabledBtnHolder

    val context = LocalContext.current
    NavHost(navController = navController, startDestination = "phone_screen") {
        composable("phone_screen") {

            // Keyed on both fields, so it runs again whenever either changes. A verified state
            // that still carries a non-blank success message keeps the user on this step.
            LaunchedEffect(uiState.isVerified, uiState.successMessage) {
                if (uiState.isVerified && uiState.successMessage.isNullOrBlank()) {
                    navController.navigate("mail_screen")
                    viewModel.resetUiState()
                }
            }
            // A null phone number or address skips masking and is passed on as an empty string.
            val phoneNumber = uiState.phoneNumber?.let { it.maskPhoneNumber() }.orEmpty()
            val email = uiState.mailAddress?.let { it.maskEmail() }.orEmpty()
            // The code and countdown are passed as providers, so the screen reads them on demand,
            // and a null countdown reads as 0. Verifying clears the entered code, restarts the
            // countdown and disables the button until new input enables it again.
            PhoneAndMailOtpScreen(
                phoneNumber = phoneNumber,
                mailAddress = email,
                otpCodeProvider = { viewModel.otpCode.value },
                isFirstStepVerified = false,
                otpType = OtpType.PHONE_AND_MAIL_OTP,
                currentDest = "phone_screen",
                isEnabledBtn = isEnabledBtn,
                remainingTimeProvider = { viewModel.remainingSeconds.value ?: 0 },
                otpDigitsCount = pageType.digitCount,
                onTextChange = { value, isEnabled ->
                    isEnabledBtn = isEnabled
                    viewModel.setOtpCode(value)
                },
                onInitiateOtpRequest = { viewModel.initiatePhoneOtpRequest() },
                onVerifyClick = {
                    viewModel.onPhoneVerifyClick()
                    viewModel.setOtpCode("")
                    viewModel.startCountdown()
                    isEnabledBtn = false

                },
                onSendCodeAgainClick = {
                    viewModel.initiatePhoneOtpRequest()
                    viewModel.startCountdown()

                },
            )

        }
        // The builder gets the page type, the state holder, the view model, the context, the back
        // callback and the button holder. Its result is invoked with this destination's scope and
        // back stack entry.
        composable(
            "mail_screen",
            content = {
                OtpNavigationOtpNavigationClosure1x2(
                    pageType,
                    uiStateHolder,
                    viewModel,
                    context,
                    onBackClick,
                    isEnabledBtnHolder
                ).invoke(this, it)
            }
        )
    }
}
