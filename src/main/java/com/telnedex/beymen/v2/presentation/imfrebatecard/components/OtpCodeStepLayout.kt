/*
 * Builds the OTP entry step of the rebate card flow from the shared ImfRebateCardViewModel. It
 * shows an instruction text, the stored rebate phone passed through MaskManager, a link to change
 * the number, a numeric code field and a submit button. The code field and the button share state
 * through viewModel.otpCode: the field writes it on every keystroke and the button reads it on
 * tap. The elements are emitted directly into the caller's layout scope with no container of their
 * own, so their arrangement depends on where this is called.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PhoneTextColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun OtpCodeStepLayout(
    viewModel: ImfRebateCardViewModel,
    focusManager: FocusManager,
    onDifferentPhoneClick: () -> Unit
) {
    // This is resolved during composition because stringResource is a composable call and cannot
    // be made inside the button's onClick lambda. The captured text is what showMessage receives
    // when the code is empty.
    val phoneCheckText = stringResource(R.string.phone_check1)

    Text(
        text = stringResource(R.string.text_description_rebate_step2),
        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp),
        color = Color.Black,
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
        textAlign = TextAlign.Center
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_rebate_phone),
            contentDescription = "Phone Icon",
            alignment = Alignment.Center
        )

        // Reads the phone stored under the "rebate_phone" key on each recomposition and hands it,
        // with the range 0 to 5, to MaskManager.maskCharacters before display.
        val maskedPhone = viewModel.clientPreferences.getString("rebate_phone")
        Text(
            text = MaskManager.maskCharacters(0, 5, maskedPhone),
            color = PhoneTextColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
            textAlign = TextAlign.Center
        )
    }

    // Tapping only calls onDifferentPhoneClick; any move back to the phone step is up to the
    // caller.
    Text(
        text = stringResource(R.string.rebate_cart_change_number),
        modifier = Modifier.clickable { onDifferentPhoneClick() },
        color = LinkTextColor,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    // The field reads otpCode.value directly, so it only changes when onValueChange writes back to
    // the view model.
    FormField(
        value = viewModel.otpCode.value,
        modifier = Modifier.padding(horizontal = 24.dp),
        placeholder = stringResource(R.string.hint_rebate_code),
        inputType = FormFieldInputType.NUMBER,
        onValueChange = { text ->
            // Hide the keyboard once the 4-digit code is complete
            if (text.length == 4) focusManager.clearFocus(false)
            viewModel.otpCode.value = text
        }
    )

    // Submission checks only for an empty code. An empty value shows the phone_check1 message,
    // while any other value, including one shorter than four digits, is passed unchanged to
    // getCardInfoAndSendOtp.
    BeymenButton(
        text = stringResource(R.string.submit_button_text).toUpperCaseTurkish(),
        modifier = Modifier.height(50.dp).fillMaxWidth(1.0f).padding(horizontal = 24.dp),
        onClick = {
            if (viewModel.otpCode.value.isEmpty())
                viewModel.showMessage(phoneCheckText)
            else
                viewModel.getCardInfoAndSendOtp(viewModel.otpCode.value)
        })

}
