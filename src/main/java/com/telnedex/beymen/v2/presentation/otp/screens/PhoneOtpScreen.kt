/*
 * Renders the phone OTP verification step as a stateless composable: the caller owns the code, the
 * timer and the button state, and this screen only lays them out and forwards user actions. The
 * code and remaining time arrive as provider lambdas, not plain values. On first composition the
 * screen asks the caller to start the OTP request. The verify button combines the caller's enabled
 * flag with the timer.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.components.OtpViewComponent
import com.telnedex.beymen.v2.presentation.otp.components.RemainingTimeComponent
import com.telnedex.beymen.v2.presentation.otp.components.TitleAndSubTitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextLinkColor

@Composable
fun PhoneOtpScreen(
    phoneNumber: String,
    otpCodeProvider: () -> String,
    isEnabledBtn: Boolean,
    remainingTimeProvider: () -> Int,
    otpDigitsCount: Int,
    isFaultyCode: Boolean = false,
    onTextChange: (String, Boolean) -> Unit,
    onInitiateOtpRequest: () -> Unit,
    onVerifyClick: () -> Unit,
    onSendCodeAgainClick: () -> Unit,
) {
    // Keyed on Unit, so the request fires once when the screen enters composition, not on
    // recomposition; leaving and re-entering composition fires it again.
    LaunchedEffect(Unit) {
        onInitiateOtpRequest()
    }
    // The top padding comes before background, so the white fill starts 8dp below the top edge,
    // and the horizontal padding then insets the children inside that white area.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .background(shape = RectangleShape, color = Color.White)
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // Although it has no size, this Spacer still counts as a child for spacedBy, so it pushes
        // the title 24dp down.
        Spacer(modifier = Modifier)
        TitleAndSubTitleComponent(
            title = phoneNumber,
            subText = stringResource(id = R.string.customer_verification_phone_desc)
        )
        // Text changes are forwarded as-is to the caller, which decides what becomes the new value
        // returned by otpCodeProvider.
        OtpViewComponent(
            valueProvider = otpCodeProvider,
            isFaultyCode = isFaultyCode,
            otpDigitsCount = otpDigitsCount,
            autoFocusEnabled = true,
            onTextChange = onTextChange
        )
        RemainingTimeComponent(remainingTimeProvider = remainingTimeProvider)
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(id = R.string.otp_validate_btn),
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.sp,
                lineHeight = 19.sp
            ),
            enabled = if (remainingTimeProvider() != 0) isEnabledBtn else false,
            onClick = onVerifyClick
        )

        // The resend link stays clickable whatever the remaining time or button state.
        Medium500Text(
            text = stringResource(id = R.string.text_send_confirmation_code_again),
            color = TextLinkColor,
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline,
            lineHeight = 20.sp,
            modifier = Modifier.clickable(
                onClick = { onSendCodeAgainClick() }
            )
        )
    }
}
