/*
 * Shows a description, a phone input and a submit button for the phone number step. Each keystroke
 * is written straight into viewModel.phoneNumber.value, and the button reads that same value when
 * clicked. An empty value makes the view model show a message. Any other value has its formatting
 * removed and is passed to sendPhoneNumberAndStartOtp.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.utils.removePhoneFormatting
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun PhoneNumberStepLayout(
    viewModel: ImfRebateCardViewModel,
    focusManager: FocusManager,
) {
    // This is resolved during composition because stringResource is composable and cannot be
    // called inside the non-composable onClick lambda below.
    val emptyPhoneNumberMessage = stringResource(R.string.phone_check1)
    Text(
        text = stringResource(R.string.text_description_rebate_step1),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = Color.Black,
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
        textAlign = TextAlign.Center,
    )

    // The field stores exactly what was typed, including any formatting characters, so the view
    // model holds the raw text until submit.
    FormField(
        modifier = Modifier.fillMaxWidth(0.8f),
        value = viewModel.phoneNumber.value,
        onValueChange = { viewModel.phoneNumber.value = it },
        label = stringResource(R.string.rebate_card_phone_hint),
        placeholder = "+90",
        inputType = FormFieldInputType.TEXT,
        visualTransformation = VisualTransformation.None,
    )

    BeymenButton(
        modifier =
            Modifier
                .height(50.dp)
                .fillMaxWidth(fraction = 0.8f),
        text = stringResource(R.string.submit_button_text).toUpperCaseTurkish(),
        enabled = true,
        onClick = {
            if (viewModel.phoneNumber.value.isEmpty()) {
                viewModel.showMessage(emptyPhoneNumberMessage)
            } else {
                // Formatting is removed only at send time, and the stored phoneNumber keeps its
                // typed form.
                viewModel.sendPhoneNumberAndStartOtp(viewModel.phoneNumber.value.removePhoneFormatting())
            }
        },
    )
}
