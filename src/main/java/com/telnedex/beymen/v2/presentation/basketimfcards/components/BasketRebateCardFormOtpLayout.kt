/*
 * Renders the OTP step of the rebate card form as one centered column: the masked phone number, a
 * description, a code field, a verify button, a countdown line and a resend link. All input and
 * actions pass through view model state. The field reads and writes otpCode and otpCodeError, the
 * button submits otpCode to getImfRebateCardInfo, and the resend link calls
 * sendPhoneNumberAndStartOtp with otpPhoneNumber again. remainingTime comes from the caller and is
 * only displayed.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.theme.secondary
import com.telnedex.beymen.v2.presentation.ui.theme.system_red


@Composable
fun BasketRebateCardFormOtpLayout(modifier: Modifier = Modifier, viewModel: BasketImfCardsViewModel, remainingTime: Int) {

    // The context is captured during composition because onValueChange runs later, outside
    // composition, where stringResource cannot be called, so the error text is built with
    // context.getString instead.
    val context = LocalContext.current
    // MaskManager.maskCharacters is given the range 0 to 5 over the stored phone number. The masked
    // result is the only form of the number shown on screen.
    val maskUphone = MaskManager.maskCharacters(0, 5, viewModel.otpPhoneNumber.value)

    // The caller's modifier applies only to this column, and each child starts from a fresh
    // Modifier.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = maskUphone,
            color = secondary,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                lineHeight = 20.sp
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.customer_verification_phone_desc),
            color = secondary,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                lineHeight = 22.sp
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Input longer than four characters is rejected. The stored code keeps its previous value
        // and only the error is set, formatted with 4. For example, typing a fifth digit onto 1234
        // leaves 1234 and shows the max-characters message. Any accepted edit clears the error to
        // null.
        FormField(
            label = stringResource(R.string.confirmation_code_mandatory),
            value = viewModel.otpCode.value,
            onValueChange = {
                if(it.length <= 4) {
                    viewModel.otpCode.value = it
                    viewModel.otpCodeError.value = null
                }else {
                    viewModel.otpCodeError.value = context.getString(R.string.validation_max_characters, 4)
                }
            },
            placeholder = stringResource(R.string.confirmation_code_mandatory),
            inputType = FormFieldInputType.NUMBER,
            errorMessage = viewModel.otpCodeError.value
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The button is always enabled, so getImfRebateCardInfo receives whatever otpCode holds at
        // tap time, including an empty code or one shorter than four digits.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            text = stringResource(R.string.submit_button_verify),
            enabled = true,
            onClick = {
                viewModel.getImfRebateCardInfo(viewModel.otpCode.value)
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_timer),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(4.dp))
            // remainingTime is passed as the format argument of text_otp_timer. This layout never
            // changes it, so the line only updates when the caller recomposes with a new value.
            Text(
                text = stringResource(id = R.string.text_otp_timer,remainingTime),
                color = system_red,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                    lineHeight = 20.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.resend_otp_code),
            modifier = Modifier.clickable {
                // Resending reuses the stored otpPhoneNumber. The entered code and its error
                // message are left untouched here.
                viewModel.sendPhoneNumberAndStartOtp(viewModel.otpPhoneNumber.value)
            },
            color = secondary,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    }
}
