package com.telnedex.beymen.v2.presentation.address.sections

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.utils.maskEmail

    /**
     * Renders a personal information section containing form fields for name/surname, email, phone, and identity number.
     *
     * Displays a titled section with input fields for name/surname, email, phone, and identity number. Handles focus management
     * and error display for each field. The email field is only shown when the client preferences have no analytics value;
     * while it is not focused, a valid email address is shown masked. Focusing the email, phone or identity number field
     * clears its value.
     *
     * @param valueNameSurname Current value of the name/surname field.
     * @param onValueChangeNameSurname Callback invoked when the name/surname field changes.
     * @param valueMailAddress Current value of the email field.
     * @param onValueChangeMailAddress Callback invoked when the email field changes.
     * @param valuePhoneNumber Current value of the phone field.
     * @param onValueChangePhoneNumber Callback invoked when the phone field changes.
     * @param valueTCNo Current value of the identity number field.
     * @param onValueChangeTCNo Callback invoked when the identity number field changes.
     * @param errorNameSurname Error message for the name/surname field, or null if valid.
     * @param errorMailAddress Error message for the email field, or null if valid.
     * @param errorPhoneNumber Error message for the phone field, or null if valid.
     * @param errorTCNo Error message for the identity number field, or null if valid.
     */
    @Composable
    fun PersonalInformationSection(
        valueNameSurname: String,
        onValueChangeNameSurname: (String) -> Unit,
        valueMailAddress: String,
        onValueChangeMailAddress: (String) -> Unit,
        valuePhoneNumber: String,
        onValueChangePhoneNumber: (String) -> Unit,
        valueTCNo: String,
        onValueChangeTCNo: (String) -> Unit,
        errorNameSurname: String?,
        errorMailAddress: String?,
        errorPhoneNumber: String?,
        errorTCNo: String?,
        modifier: Modifier = Modifier
    ){
        // The requesters and focus flags are remembered so they survive recomposition. The focus
        // flags decide whether the email is shown masked.
        val focusRequesterName = remember { FocusRequester() }
        val focusRequesterMail = remember { FocusRequester() }
        val focusRequesterPhone = remember { FocusRequester() }
        var isFocusedFieldMail by remember { mutableStateOf(false) }
        var isFocusedFieldPhone by remember { mutableStateOf(false) }
        var isFocusedFieldCitizenID by remember { mutableStateOf(false) }

        // Keyed on the message, so the same error repeated does not refocus the field. A null
        // error leaves focus alone.
        LaunchedEffect(errorNameSurname) {
            errorNameSurname?.let {
                focusRequesterName.requestFocus()
            }
        }
        // Request email focus only when the email field is actually composed. The field is left
        // out when analytics is non-null, so its requester would have no attached node.
        LaunchedEffect(errorMailAddress) {
            errorMailAddress?.let {
                if (BeymenApplication.getClientPreferences().user == null){
                    focusRequesterMail.requestFocus()
                }
            }
        }
        // Keyed on the message, so focus moves only when the phone error changes to a new non-null
        // value. Clearing it to null does nothing.
        LaunchedEffect(errorPhoneNumber) {
            errorPhoneNumber?.let {
                focusRequesterPhone.requestFocus()
            }
        }
        // When both name and phone have errors, this extra effect asks for name focus again. It is
        // keyed on Unit, so it runs once each time this branch enters composition and does not
        // rerun while the branch stays active.
        if (!errorNameSurname.isNullOrEmpty() && !errorPhoneNumber.isNullOrEmpty()) {
            LaunchedEffect(Unit) {
                focusRequesterName.requestFocus()
            }
        }
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RectangleShape
                ),
        ){
            TitleComponent(stringResource(R.string.personal_info_title))
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 18.dp, bottom = 18.dp),
                verticalArrangement = Arrangement.spacedBy(26.dp)
            ){
                // The caller's modifier is applied to each field, not to the outer column, so it
                // is repeated on all four fields.
                FormField(
                    modifier = modifier.focusRequester(focusRequesterName),
                    label = stringResource(R.string.address_name_surname),
                    value = valueNameSurname,
                    onValueChange = onValueChangeNameSurname,
                    placeholder = stringResource(R.string.placeholder_name_surname),
                    inputType = FormFieldInputType.TEXT,
                    isError = errorNameSurname != null,
                    errorMessage = errorNameSurname
                )
                // This visibility check must stay the same as the one in the email focus effect
                // above.
                if (BeymenApplication.getClientPreferences().user == null){
                    FormField(
                        modifier = modifier
                            .focusRequester(focusRequesterMail)
                            .onFocusChanged { focusState ->
                                isFocusedFieldMail = focusState.isFocused
                                // Focus wipes any non-blank address, so the masked text is never
                                // edited in place. An address that is only whitespace is left as
                                // it is.
                                if (isFocusedFieldMail && valueMailAddress.isNotBlank()) {
                                    onValueChangeMailAddress("")
                                }
                            },
                        label = stringResource(R.string.label_mail),
                        value = if(valueMailAddress.isNotEmpty() && !isFocusedFieldMail && valueMailAddress.contains("[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}".toRegex())) {
                            // Only the displayed value is trimmed before masking. The value
                            // reported through onValueChangeMailAddress keeps its whitespace.
                            valueMailAddress.trim().maskEmail()
                        } else {
                            valueMailAddress
                        },
                        onValueChange = onValueChangeMailAddress,
                        placeholder = stringResource(R.string.hint_mail_address),
                        inputType = FormFieldInputType.EMAIL,
                        isError = errorMailAddress != null,
                        errorMessage = errorMailAddress
                    )
                }
                FormField(
                    modifier = modifier
                        .focusRequester(focusRequesterPhone)
                        .onFocusChanged { focusState ->
                            isFocusedFieldPhone = focusState.isFocused
                            // Unlike the email field, this clears on every focus gain, even when
                            // the value is already empty. Each focus change is reported to the
                            // caller as a value change.
                            if (isFocusedFieldPhone) {
                                onValueChangePhoneNumber("")
                            }
                        },
                    label = stringResource(R.string.label_phone),
                    value = valuePhoneNumber,
                    onValueChange = onValueChangePhoneNumber,
                    placeholder = "555-555-55-55",
                    inputType = FormFieldInputType.PHONE,
                    isError = errorPhoneNumber != null,
                    errorMessage = errorPhoneNumber
                )
                // A new requester is created on every recomposition and is never stored. Nothing
                // in this section moves focus to the identity number field, even when errorTCNo is
                // set.
                FormField(
                    modifier = modifier
                        .focusRequester(FocusRequester())
                        .onFocusChanged { focusState ->
                            isFocusedFieldCitizenID = focusState.isFocused
                            // Every focus gain resets the identity number to an empty string, as
                            // the phone field does.
                            if (isFocusedFieldCitizenID) {
                                onValueChangeTCNo("")
                            }
                        },
                    label = stringResource(R.string.label_tc_no),
                    value = valueTCNo,
                    onValueChange = onValueChangeTCNo,
                    placeholder = stringResource(R.string.placeholder_tc_no),
                    inputType = FormFieldInputType.NUMBER,
                    isError = errorTCNo != null,
                    errorMessage = errorTCNo
                )
            }
        }
    }
