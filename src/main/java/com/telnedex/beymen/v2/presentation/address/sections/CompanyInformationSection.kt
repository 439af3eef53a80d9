/*
 * Renders a company billing form with company name, tax or ID number, tax office, an optional mail
 * address and a phone number, all owned by the caller. Each field shows a value and an error
 * passed in and reports edits through its callback. Effects keyed on each error string move focus
 * to the field that failed. The tax, mail and phone fields clear their value through the callback
 * whenever they gain focus. The mail field is shown masked while unfocused, and is composed only
 * when the application's client preferences hold no user.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.utils.maskEmail

/**
 * The composable keeps no form data of its own, so every value, error and change goes through the
 * parameters. A null error means the field is valid, and any non-null error, even an empty one,
 * marks the field as in error.
 */
@Composable
fun CompanyInformationSection(
    valueCompanyName: String,
    onValueChangeCompanyName: (String) -> Unit,
    valueTaxOrTCNo: String,
    onValueChangeTaxOrTCNo: (String) -> Unit,
    valueTaxOffice: String,
    onValueChangeTaxOffice: (String) -> Unit,
    valueMailAddress: String,
    onValueChangeMailAddress: (String) -> Unit,
    valuePhoneNumber: String,
    onValueChangePhoneNumber: (String) -> Unit,
    errorCompanyName: String?,
    errorTaxOrTCNo: String?,
    errorTaxOffice: String?,
    errorMailAddress: String?,
    errorPhoneNumber: String?,
) {

    // These are remembered so the same requester stays attached to its field across
    // recompositions, which the error effects below rely on.
    val focusRequesterCompany = remember { FocusRequester() }
    val focusRequesterTax = remember { FocusRequester() }
    val focusRequesterTaxOffice = remember { FocusRequester() }
    val focusRequesterMail = remember { FocusRequester() }
    val focusRequesterPhone = remember { FocusRequester() }

    // Only the mail flag is read during composition, where it chooses between the masked and raw
    // mail value.
    val isFocusedFieldPhone = remember { mutableStateOf(false) }
    val isFocusedFieldMail = remember { mutableStateOf(false) }
    val isFocusedFieldTax = remember { mutableStateOf(false) }

    // This effect runs again only when the error string changes, so the same message twice in a
    // row does not refocus, and a null error requests nothing.
    LaunchedEffect(errorCompanyName) {
        if (errorCompanyName != null) {
            focusRequesterCompany.requestFocus()
        }
    }

    LaunchedEffect(errorTaxOrTCNo) {
        if (errorTaxOrTCNo != null) {
            focusRequesterTax.requestFocus()
        }
    }

    LaunchedEffect(errorTaxOffice) {
        if (errorTaxOffice != null) {
            focusRequesterTaxOffice.requestFocus()
        }
    }

    LaunchedEffect(errorMailAddress) {
        // The mail field only exists when this is null
        if (errorMailAddress != null) {
            // This repeats the check that decides whether the mail field is composed, so focus is
            // requested only when the field exists.
            if (BeymenApplication.getClientPreferences().user == null) {
                focusRequesterMail.requestFocus()
            }
        }
    }

    LaunchedEffect(errorPhoneNumber) {
        if (errorPhoneNumber != null) {
            focusRequesterPhone.requestFocus()
        }
    }

    // The mail error is not part of this check. Because the effect is keyed on Unit, it runs once
    // each time this branch enters composition, and again only after the condition turns false and
    // then true.
    if (!errorCompanyName.isNullOrEmpty() && !errorTaxOrTCNo.isNullOrEmpty() && !errorTaxOffice.isNullOrEmpty()
        && !errorPhoneNumber.isNullOrEmpty()
    ) {
        LaunchedEffect(Unit) {
            focusRequesterCompany.requestFocus()
        }
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth(fraction = 1F)
            .background(color = Color.White, shape = RectangleShape),
    ) {
        // The section title sits above an inner padded column that spaces the fields 24dp apart.
        TitleComponent(title = stringResource(id = R.string.title_company_information))
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            modifier = Modifier.padding(16.dp),
        ) {
            // The company field has no focus callback, so focusing it never clears its value.
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterCompany),
                label = stringResource(R.string.address_firm_name),
                value = valueCompanyName,
                placeholder = stringResource(R.string.placeholder_company_name),
                onValueChange = { onValueChangeCompanyName.invoke(it) },
                inputType = FormFieldInputType.TEXT,
                isError = errorCompanyName != null,
                errorMessage = errorCompanyName,
            )
            // When an error effect focuses this field, this callback also fires and clears the
            // value, so a rejected tax number is emptied when it is refocused.
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterTax)
                    .onFocusChanged { focusState ->
                        // Focusing the field clears its value
                        isFocusedFieldTax.value = focusState.isFocused
                        // Only gaining focus clears the value. Losing focus leaves it as typed.
                        if (isFocusedFieldTax.value) {
                            onValueChangeTaxOrTCNo.invoke("")
                        }
                    },
                label = stringResource(id = R.string.address_tax_no),
                value = valueTaxOrTCNo,
                placeholder = stringResource(id = R.string.placeholder_tax),
                onValueChange = { onValueChangeTaxOrTCNo.invoke(it) },
                inputType = FormFieldInputType.NUMBER,
                isError = errorTaxOrTCNo != null,
                errorMessage = errorTaxOrTCNo,
            )
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterTaxOffice),
                label = stringResource(id = R.string.address_tax_name),
                value = valueTaxOffice,
                placeholder = stringResource(id = R.string.placeholder_tax_office),
                onValueChange = { onValueChangeTaxOffice.invoke(it) },
                inputType = FormFieldInputType.TEXT,
                isError = errorTaxOffice != null,
                errorMessage = errorTaxOffice,
            )
            // When a user is present, this field and its mail callbacks are skipped entirely.
            if (BeymenApplication.getClientPreferences().user == null) {
                FormField(
                    modifier = Modifier
                        .focusRequester(focusRequesterMail)
                        .onFocusChanged {
                            isFocusedFieldMail.value = it.isFocused
                            if (isFocusedFieldMail.value) {
                                onValueChangeMailAddress.invoke("")
                            }
                        },
                    label = stringResource(R.string.label_mail),
                    // A valid address is shown masked while the field is not focused
                    value = if (valueMailAddress.isNotEmpty() && !isFocusedFieldMail.value) {
                        if ("[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}".toRegex()
                                .containsMatchIn(input = valueMailAddress)
                        ) {
                            // The trim applies only on the masked path, so spaces stay visible in
                            // the raw value.
                            valueMailAddress.trim().maskEmail()
                        } else {
                            valueMailAddress
                        }
                    } else {
                        valueMailAddress
                    },
                    placeholder = stringResource(R.string.hint_mail_address),
                    onValueChange = { onValueChangeMailAddress.invoke(it) },
                    inputType = FormFieldInputType.EMAIL,
                    isError = errorMailAddress != null,
                    errorMessage = errorMailAddress,
                )
            }

            // Like the tax field, the phone field clears its value on focus, including focus moved
            // here by the phone error effect. Its placeholder is a fixed literal rather than a
            // string resource.
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequesterPhone)
                    .onFocusChanged { focusState ->
                        isFocusedFieldPhone.value = focusState.isFocused
                        if (isFocusedFieldPhone.value) {
                            onValueChangePhoneNumber.invoke("")
                        }
                    },
                label = stringResource(id = R.string.label_phone),
                value = valuePhoneNumber,
                placeholder = "555-555-55-55",
                onValueChange = { onValueChangePhoneNumber.invoke(it) },
                inputType = FormFieldInputType.PHONE,
                isError = errorPhoneNumber != null,
                errorMessage = errorPhoneNumber,
            )

        }
    }

}
