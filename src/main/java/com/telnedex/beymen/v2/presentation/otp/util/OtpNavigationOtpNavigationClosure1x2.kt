/*
 * Renders the mail step of the combined phone-and-mail OTP flow as a navigation destination body;
 * the object is itself the composable lambda that navigation calls with the animation scope and
 * back-stack entry. Each composition reads the shared uiState, keeps a side effect keyed on
 * verification and success message, masks the contact details and hands them to
 * PhoneAndMailOtpScreen. User events go back through callbacks into OtpViewModel and into
 * isEnabledBtn, a MutableState the caller owns and shares.
 */
package com.telnedex.beymen.v2.presentation.otp.util

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.telnedex.beymen.v2.presentation.otp.OtpViewModel
import com.telnedex.beymen.v2.presentation.otp.screens.PhoneAndMailOtpScreen
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

/**
 * Content of the phone-and-mail OTP destination.
 */
internal class OtpNavigationOtpNavigationClosure1x2(
    private val pageType: OtpPageType,
    private val uiState: State<OtpUiState>,
    private val viewModel: OtpViewModel,
    private val context: Context,
    private val onBackClick: () -> Unit,
    private val isEnabledBtn: MutableState<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The third argument is the effect body, restarted only when isVerified or successMessage
        // changes; recompositions with both unchanged leave the running effect alone.
        LaunchedEffect(
            uiState.value.isVerified,
            uiState.value.successMessage,
            OtpNavigationOtpNavigationClosure1x2x1(viewModel, context, onBackClick, uiState)
        )


        // A null phone number or mail address becomes an empty string, so the screen always gets a
        // non-null value.
        val masked = uiState.value.phoneNumber?.let {
            it.maskPhoneNumber()
        }.orEmpty()

        val maskedMail = uiState.value.mailAddress?.let {
            it.maskEmail()
        }.orEmpty()


        // The phone step is passed as already verified, and the digit count comes from pageType,
        // for example 6 for SignUp or 4 for a default OneCardOtp. On verify, onMailVerifyClick
        // runs before the code is cleared, then the countdown restarts and the button is disabled
        // until new input enables it.
        PhoneAndMailOtpScreen(
            phoneNumber = masked,
            mailAddress = maskedMail,
            otpCodeProvider = OtpNavigationOtpNavigationClosure1x2x2(viewModel),
            isFirstStepVerified = true,
            otpType = OtpType.PHONE_AND_MAIL_OTP,
            currentDest = "mail_screen",
            isEnabledBtn = isEnabledBtn.value,
            remainingTimeProvider = OtpNavigationOtpNavigationClosure1x2x3(viewModel),
            otpDigitsCount = pageType.digitCount,
            isFaultyCode = uiState.value.isFaultyCode,
            onTextChange = { code, enabled ->
                isEnabledBtn.value = enabled
                viewModel.setOtpCode(code)
            },
            onInitiateOtpRequest = { viewModel.initiateMailOtpRequest() },
            onVerifyClick = {
                viewModel.onMailVerifyClick()
                viewModel.setOtpCode("")
                viewModel.startCountdown()
                isEnabledBtn.value = false
            },
            onSendCodeAgainClick = {
                viewModel.initiateMailOtpRequest()
                viewModel.startCountdown()
            },
        )
    }
}
