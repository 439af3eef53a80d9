/*
 * Shows a success page inside a scrolling column, in this order: a progress stepper, a white card
 * with a check icon, title, description and continue button, and then a contact verification
 * section. The steps and currentStep arguments pass straight to RebornStepper. The single
 * onContinueShopping callback serves both the top bar back arrow and the button, so either exit
 * behaves the same.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornsubmissionsuccess

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.VerifyContactInformationSection
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.reborn.components.RebornStepper
import com.telnedex.beymen.v2.presentation.reborn.util.RebornStep
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.screenBackground
import com.telnedex.beymen.v2.presentation.ui.theme.successTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.topBarBackground
import com.telnedex.beymen.v2.presentation.ui.theme.topBarContent

@Composable
fun RebornSubmissionSuccessScreen(
    steps: List<RebornStep>,
    currentStep: Int,
    onContinueShopping: () -> Unit
) {
    // Read here because the verify click lambda runs outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current
    // The top bar title uses the text_payment_options string.
    Content(
        title = stringResource(R.string.text_payment_options),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = onContinueShopping,
        backgroundColor = topBarBackground,
        navigationIconTint = topBarContent
    ) {
        // verticalScroll keeps the card and verification section reachable when the screen is
        // short.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // Stepper with background
            RebornStepper(
                modifier = Modifier.background(screenBackground),
                steps = steps,
                currentStep = currentStep
            )

            // An 8 dp gap separates the stepper from the white card.
            Spacer(modifier = Modifier.height(8.dp))

            // Square corners make the white fill a plain rectangle, and because padding comes
            // after background, the white extends under the 16 dp inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(0.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // With contentDescription set to null, accessibility services treat the icon as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.ic_blue_check),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp)
                )

                // Spacers add to the spacedBy gaps, so the icon-to-title distance is 8 + 24 + 8 =
                // 40 dp.
                Spacer(modifier = Modifier.height(24.dp))

                Medium500Text(
                    text = stringResource(R.string.reborn_success_title),
                    color = successTitleColor,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )

                // In the same way, the gap between title and description is 8 + 12 + 8 = 28 dp.
                Spacer(modifier = Modifier.height(12.dp))

                Regular400Text(
                    text = stringResource(R.string.reborn_success_desc),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The button is always enabled and calls the same callback as the back arrow.
                BeymenButton(
                    text = stringResource(R.string.continue_shopping),
                    enabled = true,
                    onClick = onContinueShopping,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )
            }

            // This section sits outside the white card and opens phone and mail OTP verification
            // with the verify_contact_info title.
            VerifyContactInformationSection(onVerifyClick = {
                NavigationHelper.openOtp(
                    context, OtpPageType.CustomerVerification,
                    OtpType.PHONE_AND_MAIL_OTP, context.getString(R.string.verify_contact_info)
                )
            })

            // This spacer leaves a bottom gap after the last section.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
