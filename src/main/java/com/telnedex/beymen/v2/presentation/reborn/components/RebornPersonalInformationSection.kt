/*
 * Renders the personal information part of a form: a title, an optional info box and five fields
 * for name, surname, email, phone and citizen ID. The caller owns all values and error messages;
 * each field reports edits back through its callback, and a non-null error both marks the field
 * and supplies its message. Whenever resetFocusAndRefocus changes, focus is cleared and moved to
 * the first field that has an error. The email, phone and citizen ID fields filter input or clear
 * their value when focused, and the citizen ID display switches formatting with focus.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.CitizenNumberVisualTransformation
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.FormattingTransformation

/** Kişisel bilgiler bölümü */
@Composable
fun RebornPersonalInformationSection(
    modifier: Modifier = Modifier,
    valueName: String,
    onValueChangeName: (String) -> Unit,
    valueSurname: String,
    onValueChangeSurname: (String) -> Unit,
    valueEmail: String,
    onValueChangeEmail: (String) -> Unit,
    valuePhone: String,
    hasOriginalPhone: Boolean = false,
    onValueChangePhone: (String) -> Unit,
    valueCitizenID: String,
    onValueChangeCitizenID: (String) -> Unit,
    onValidateCitizenID: () -> Unit = {},
    isCitizenIDEnabled: Boolean = true,
    errorName: String? = null,
    errorSurname: String? = null,
    errorEmail: String? = null,
    errorPhone: String? = null,
    errorCitizenID: String? = null,
    infoDescription: String? = null,
    resetFocusAndRefocus: Boolean = false
) {
    // One remembered requester per field, so the same instance survives recomposition; the
    // LaunchedEffect below uses them to move focus to the field with the first error.
    val focusRequesterName = remember { FocusRequester() }
    val focusRequesterSurname = remember { FocusRequester() }
    val focusRequesterMail = remember { FocusRequester() }
    val focusRequesterPhone = remember { FocusRequester() }
    val focusRequesterCitizenID = remember { FocusRequester() }
    // Last known focus state of the citizen ID field: it lets the clearing below run only on the
    // change from unfocused to focused, and it picks that field's visual transformation.
    var isCitizenIdFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Written by the phone and email focus callbacks and used there to decide whether to clear the
    // value.
    var isFocusedFieldPhone by remember { mutableStateOf(false) }
    var isFocusedFieldMail by remember { mutableStateOf(false) }

    // Runs on first composition and again each time resetFocusAndRefocus changes, so a caller
    // flips the flag to start a new pass. Focus is cleared first, with force set to true. The
    // error values are the ones captured when the effect launched. Only the first error in the
    // order name, surname, email, phone, citizen ID is focused: errors on email and citizen ID
    // focus email. With no errors, focus stays cleared.
    LaunchedEffect(resetFocusAndRefocus) {
        focusManager.clearFocus(true)
        if (errorName != null) {
            focusRequesterName.requestFocus()
        } else if (errorSurname != null) {
            focusRequesterSurname.requestFocus()
        } else if (errorEmail != null) {
            focusRequesterMail.requestFocus()
        } else if (errorPhone != null) {
            focusRequesterPhone.requestFocus()
        } else if (errorCitizenID != null) {
            focusRequesterCitizenID.requestFocus()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section title above the padded field column.
        TitleComponent(stringResource(R.string.personal_info_title))

        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The info box appears whenever a description is given, even an empty one; null hides
            // it.
            if (infoDescription != null) {
                InfoDescription(text = infoDescription)
            }

            // Here and below, isError and errorMessage both come from the same nullable string, so
            // the error state and its text always agree.
            FormField(
                modifier = Modifier.focusRequester(focusRequesterName),
                label = stringResource(R.string.label_name),
                value = valueName,
                onValueChange = onValueChangeName,
                placeholder = stringResource(R.string.hint_name),
                enabled = false,
                inputType = FormFieldInputType.TEXT,
                isError = errorName != null,
                errorMessage = errorName
            )

            FormField(
                modifier = Modifier.focusRequester(focusRequesterSurname),
                label = stringResource(R.string.label_surname),
                value = valueSurname,
                onValueChange = onValueChangeSurname,
                placeholder = stringResource(R.string.hint_surname),
                enabled = false,
                inputType = FormFieldInputType.TEXT,
                isError = errorSurname != null,
                errorMessage = errorSurname
            )

            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterMail)
                    .onFocusChanged { focusState ->
                        isFocusedFieldMail = focusState.isFocused
                        // When the field gains focus with a non-blank email, an empty string goes
                        // to the caller, so the stored value is reset. A blank value is left
                        // alone, which avoids a needless callback.
                        if (isFocusedFieldMail && valueEmail.isNotBlank()) {
                            onValueChangeEmail("")
                        }
                    },
                label = stringResource(R.string.text_e_mail_address),
                value = valueEmail,
                onValueChange = onValueChangeEmail,
                placeholder = stringResource(R.string.hint_mail_address),
                enabled = false,
                inputType = FormFieldInputType.EMAIL,
                isError = errorEmail != null,
                errorMessage = errorEmail
            )

            // With hasOriginalPhone true the raw value is shown as is; otherwise
            // FormattingTransformation(2) formats it for display only, and the stored value stays
            // plain.
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterPhone)
                    .onFocusChanged { focusState ->
                        isFocusedFieldPhone = focusState.isFocused
                        // Same reset as the email field: gaining focus with a non-blank phone
                        // reports an empty string.
                        if (isFocusedFieldPhone && valuePhone.isNotBlank()) {
                            onValueChangePhone("")
                        }
                    },
                label = stringResource(R.string.text_tel_mobile_phone),
                value = valuePhone,
                onValueChange = { string ->
                    if (string.startsWith("5") && string.length <= 10) {
                        // Reached only for input that starts with "5" and is at most 10
                        // characters. "5321234567" passes, while "05321234567" or "4..." is
                        // dropped. An empty string is dropped too, because it does not start with
                        // "5".
                        onValueChangePhone(string)
                    }
                },
                placeholder = "(5__)___ __ __",
                enabled = false,
                visualTransformation = if (hasOriginalPhone) VisualTransformation.None else FormattingTransformation(2),
                inputType = FormFieldInputType.PHONE,
                isError = errorPhone != null,
                errorMessage = errorPhone
            )

            // This is the only field whose enabled flag comes from the caller. While focused it
            // shows raw digits; otherwise CitizenNumberVisualTransformation formats them. On the
            // done action, focus is cleared before onValidateCitizenID is called.
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterCitizenID)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused && !isCitizenIdFocused) {
                            // The value is cleared only when it is complete at 11 characters, the
                            // field is enabled and there is no error. For example, "12345678901"
                            // with no error becomes "". A partial entry or one with an error is
                            // kept so it can be corrected.
                            if (valueCitizenID.length == 11 && isCitizenIDEnabled && errorCitizenID == null) {
                                onValueChangeCitizenID("")
                            }
                        }
                        // Stored after the check above, so the check compares against the previous
                        // focus state.
                        isCitizenIdFocused = focusState.isFocused
                    },
                label = stringResource(R.string.text_citizen_number),
                value = valueCitizenID,
                onValueChange = { string ->
                    if (string.length <= 11) {
                        // Input longer than 11 characters is dropped, keeping the value at 11 or
                        // fewer; no check that the characters are digits is made here.
                        onValueChangeCitizenID(string)
                    }
                },
                placeholder = stringResource(R.string.hint_citizen_number),
                enabled = isCitizenIDEnabled,
                visualTransformation = if (isCitizenIdFocused) VisualTransformation.None else CitizenNumberVisualTransformation(),
                inputType = FormFieldInputType.NUMBER,
                isError = errorCitizenID != null,
                errorMessage = errorCitizenID,
                onDone = {
                    focusManager.clearFocus()
                    onValidateCitizenID()
                }
            )
        }
    }
}
