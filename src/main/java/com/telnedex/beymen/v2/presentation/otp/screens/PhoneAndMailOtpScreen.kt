/*
 * Shows a two-step OTP verification screen for a phone number and a mail address, where the caller
 * decides which of the two is verified first. When the screen enters composition it asks for an
 * OTP once. It then lays out a column with a step progress header, a title for the current
 * destination, the code input, a countdown, a verify button and a resend link. The caller holds
 * all state: the code and the remaining time arrive as provider lambdas, and every user action
 * goes back out through the callbacks.
 */
package com.telnedex.beymen.v2.presentation.otp.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.components.OtpViewComponent
import com.telnedex.beymen.v2.presentation.otp.components.RemainingTimeComponent
import com.telnedex.beymen.v2.presentation.otp.components.TitleAndSubTitleComponent
import com.telnedex.beymen.v2.presentation.otp.components.TwoStepsProgressComponent
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor

/**
 * Telefon ve mail doğrulaması için OTP giriş ekranı.
 * Kullanıcının telefon/mail doğrulamasını yapmanı sağlar.
 */
@Composable
fun PhoneAndMailOtpScreen(
    phoneNumber: String,
    mailAddress: String,
    otpCodeProvider: () -> String,
    isFirstStepVerified: Boolean,
    otpType: OtpType,
    currentDest: String,
    isEnabledBtn: Boolean,
    remainingTimeProvider: () -> Int,
    otpDigitsCount: Int,
    isFaultyCode: Boolean = false,
    onTextChange: (String, Boolean) -> Unit,
    onInitiateOtpRequest: () -> Unit,
    onVerifyClick: () -> Unit,
    onSendCodeAgainClick: () -> Unit,
) {
    // The Unit key never changes, so recomposition does not run onInitiateOtpRequest again. It
    // runs once each time this composable enters composition.
    LaunchedEffect(Unit) {
        onInitiateOtpRequest()
    }

    // The top padding comes before the background, so the 8dp gap falls outside the white area.
    // The horizontal padding comes after it, so that space sits inside the white area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(28.dp)
    ) {
        // With PHONE_AND_MAIL_OTP the phone is step one and the mail is step two, and
        // MAIL_AND_PHONE_OTP swaps them. Any other OtpType leaves both step titles empty.
        val stepOneTitle = when (otpType) {
            OtpType.PHONE_AND_MAIL_OTP -> stringResource(R.string.text_verification_phone)
            OtpType.MAIL_AND_PHONE_OTP -> stringResource(R.string.text_verification_mail)
            else -> ""
        }

        val stepTwoTitle = when (otpType) {
            OtpType.PHONE_AND_MAIL_OTP -> stringResource(R.string.text_verification_mail)
            OtpType.MAIL_AND_PHONE_OTP -> stringResource(R.string.text_verification_phone)
            else -> ""
        }

        // Only the first step's verified state comes from the caller. The second step's flag is
        // passed as false here.
        TwoStepsProgressComponent(
            modifier = Modifier.padding(top = 28.dp),
            isVerifiedPhoneNumber = isFirstStepVerified,
            isVerifiedMailAddress = false,
            titleOfFirstStep = stepOneTitle,
            titleOfSecondStep = stepTwoTitle
        )

        // currentDest must exactly equal one of these two strings. Any other value shows no title
        // or description block.
        when (currentDest) {
            "phone_screen" -> {
                TitleAndSubTitleComponent(
                    title = phoneNumber,
                    subText = stringResource(id = R.string.customer_verification_phone_desc)
                )
            }
            "mail_screen" -> {
                TitleAndSubTitleComponent(
                    title = mailAddress,
                    subText = stringResource(id = R.string.customer_verification_email_desc)
                )
            }
        }

        // The entered code and its change events pass straight through to the caller via
        // otpCodeProvider and onTextChange.
        OtpViewComponent(
            valueProvider = otpCodeProvider,
            isFaultyCode = isFaultyCode,
            otpDigitsCount = otpDigitsCount,
            autoFocusEnabled = true,
            onTextChange = onTextChange
        )

        RemainingTimeComponent(remainingTimeProvider = remainingTimeProvider)

        // The button is disabled whenever the countdown reads 0, whatever isEnabledBtn says. For
        // example, at 0 seconds with isEnabledBtn true it stays disabled, and at 30 seconds it
        // follows isEnabledBtn.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(id = R.string.otp_validate_btn),
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                fontSize = 15.sp,
                lineHeight = 19.sp,
                letterSpacing = 1.sp,
            ),
            enabled = if (remainingTimeProvider() == 0) false else isEnabledBtn,
            onClick = onVerifyClick
        )

        // The resend link does not depend on the countdown or on isEnabledBtn, so it can be tapped
        // at any time.
        Medium500Text(
            text = stringResource(id = R.string.text_send_confirmation_code_again),
            color = LinkTextColor,
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline,
            lineHeight = 20.sp,
            modifier = Modifier.clickable {
                onSendCodeAgainClick()
            }
        )
    }
}
