/*
 * Renders a payment-details section: a title above two form fields, one for an IBAN and one for
 * the recipient's name and surname. The section keeps no state of its own. The caller supplies the
 * current values and error texts and receives every edit through callbacks, so it must pass
 * updated values back in for the fields to change.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor

/**
 * Each error parameter drives both the red error state and the message: null means no error, and
 * any non-null text, even empty, marks the field as invalid.
 */
@Composable
fun PaymentInformationSection(
    valueIbanNumber: String,
    onValueChangeIbanNumber: (String) -> Unit,
    valueNameSurname: String,
    onValueChangeNameSurname: (String) -> Unit,
    errorIbanNumber: String?,
    errorNameSurname: String?,
) {
    // The outer column spans the full width, so the title stays outside the inner padding.
    Column(
        modifier = Modifier.fillMaxWidth().background(
            BackgroundColor,
            RectangleShape
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleComponent(stringResource(id = R.string.credit_card_payment_information))
        // The 16dp padding and 24dp spacing apply only to the fields, not to the title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Whitespace is filtered out before "TR" is removed, and the 24-character cap is
            // applied last. For example, "TR33 0006 1005 1978 6457 8413 26" becomes 26 characters
            // without spaces, then the 24 characters "330006100519786457841326".
            FormField(
                label = stringResource(id = R.string.iban_number),
                value = valueIbanNumber,
                onValueChange = { input ->
                    // Drop whitespace and the "TR" prefix, keep at most 24 characters
                    val onlyLatinCharsAndNumbers = input.filter { !it.isWhitespace() }.replace("TR", "")
                    onValueChangeIbanNumber(onlyLatinCharsAndNumbers.take(24))
                },
                placeholder = stringResource(id = R.string.hint_iban_number),
                inputType = FormFieldInputType.IBAN,
                isError = errorIbanNumber != null,
                errorMessage = errorIbanNumber
            )
            // The name callback gets the raw input, with no trimming or length limit.
            FormField(
                label = stringResource(id = R.string.recipient_name_surname),
                value = valueNameSurname,
                onValueChange = onValueChangeNameSurname,
                placeholder = stringResource(id = R.string.hint_recipient_name_surname),
                inputType = FormFieldInputType.TEXT,
                isError = errorNameSurname != null,
                errorMessage = errorNameSurname
            )
        }
    }

}
