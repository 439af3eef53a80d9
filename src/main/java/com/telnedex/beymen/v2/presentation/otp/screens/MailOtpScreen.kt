/*
 * Renders an email one-time-code verification screen as a stateless composable: the caller
 * supplies the address, digit count, code and countdown, and receives every user action through
 * callbacks. On first composition it asks the caller to start the code request. It then stacks a
 * title, the code entry, the countdown, a verify button and a resend link in a single column.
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

/**
 * The code and the remaining time arrive as lambdas, so each child reads the current value when it
 * runs instead of receiving a copy fixed by this function's parameters.
 */
@Composable
fun MailOtpScreen(
    mailAddress: String,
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
    // Keyed on Unit, the request fires once when the screen enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        onInitiateOtpRequest.invoke()
    }
    // Top padding comes before the white background, so the 8dp strip above stays uncoloured.
    // Horizontal padding comes after it, so the content is inset inside the white area.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .background(Color.White, shape = RectangleShape)
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This empty spacer still counts as an item for spacedBy, so it adds a 24dp gap above the
        // title.
        Spacer(modifier = Modifier)
        TitleAndSubTitleComponent(
            title = mailAddress,
            subText =
            stringResource(R.string.customer_verification_email_desc),
        )
        OtpViewComponent(
            valueProvider = otpCodeProvider,
            isFaultyCode = isFaultyCode,
            otpDigitsCount = otpDigitsCount,
            onTextChange = onTextChange,
        )
        RemainingTimeComponent(remainingTimeProvider)
        val typeface = FontFamily(Font(R.font.ttnorms_demibold))
        // The provider is read during this composition. With isEnabledBtn true, a remaining time
        // of 0 disables the button, while any other value such as 30 leaves it enabled.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    48.dp,
                ),
            text = stringResource(R.string.otp_validate_btn),
            enabled = if (remainingTimeProvider() == 0) false else isEnabledBtn,
            textStyle =
            TextStyle(
                fontSize = 15.sp,
                lineHeight = 19.sp,
                fontFamily = typeface,
                letterSpacing = 1.sp,
            ),
            onClick = onVerifyClick,
        )
        // The resend link has no timer check here, so it stays clickable whatever the countdown
        // shows.
        Medium500Text(
            text = stringResource(R.string.text_send_confirmation_code_again),
            modifier =
            Modifier
                .clickable {
                    onSendCodeAgainClick.invoke()
                },
            color = TextLinkColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
}
