/*
 * Renders the one-time-code step of account deletion from the view model's UI state and sends the
 * user's actions back to that view model. The phone number is masked by its trimmed length: an
 * 11-character "05321234567" keeps characters 0–3 and 9 onward, giving "0532 *** ** 67". Any other
 * length keeps the first three characters and everything from index 8. The typed code lives in the
 * view model's otpCode state. The remaining otpTimer value both labels the countdown and decides
 * whether the verify button is enabled.
 */
package com.telnedex.beymen.v2.presentation.deleteaccount.components

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.theme.FieldAccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.TimerTextColor

@Composable
fun DeleteAccountOtpStepLayout(
    viewModel: DeleteAccountViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection pauses while the screen is below STARTED, and every new state
    // emission recomposes this layout.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val timer = uiState.otpTimer
    val context = LocalContext.current
    // The constant key makes this run once when the step enters composition, not on each
    // recomposition, so onOtpStepShown fires once per appearance.
    LaunchedEffect(true) {
        viewModel.onOtpStepShown()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Masks the middle digits of the phone number
        Text(
            text = "${uiState.phoneNumber!!.trim().substring(0,if (uiState.phoneNumber!!.trim().length == 11) 4 else 3)} *** ** ".plus(
                uiState.phoneNumber!!.trim().substring(if (uiState.phoneNumber!!.trim().length == 11) 9 else 8)
            ),
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
        )
        Text(
            text = stringResource(id = R.string.delete_account_otp_title),
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
        )

        // Delegating to the view model's state makes the field controlled: each keystroke goes
        // through onValueChange into otpCode, and the change recomposes the field with the new
        // value.
        val code by viewModel.otpCode
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = code,
            placeholder = {
                Text(text = stringResource(R.string.otp_verification_desc))
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            onValueChange = {
                viewModel.otpCode.value = it
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = FieldAccentColor,
                cursorColor = FieldAccentColor

            ),
        )
        // The button is disabled only when the timer is exactly 0. When clicked, an empty phone
        // number or empty code shows a toast built from the same string resource as the
        // placeholder, and no request is sent.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            text = stringResource(R.string.otp_validate_btn),
            enabled = timer != 0L,
            onClick = {
                if (uiState.phoneNumber.isNullOrEmpty() || viewModel.otpCode.value.isEmpty())
                    Toast.makeText(context, R.string.otp_verification_desc, Toast.LENGTH_SHORT)
                        .show()
                else {
                    // The code is read from the view model at click time rather than from the
                    // composed code value, so the request always gets the latest typed text.
                    viewModel.verifyOtp(uiState.phoneNumber!!, viewModel.otpCode.value)
                }
            },
        )
        // The timer icon and the countdown text sit on one centered row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_timer),
                tint = TimerTextColor,
                contentDescription = null
            )
            // The raw timer Long is passed as the format argument to the text_otp_timer string.
            Text(
                text = stringResource(R.string.text_otp_timer, timer),
                modifier = Modifier.padding(start = 4.dp),
                color = TimerTextColor,
            )
        }
        // The resend link has no timer check of its own, so it can be tapped while the countdown
        // is running as well as after it ends.
        Text(
            modifier = Modifier.clickable {
                viewModel.resendOtp(uiState.phoneNumber!!)
            },
            text = stringResource(R.string.resend_otp_code),
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
            textDecoration = TextDecoration.Underline,
        )
    }
}
