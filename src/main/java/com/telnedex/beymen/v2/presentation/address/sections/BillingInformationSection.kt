/*
 * Draws a full-width white billing section with a title, an invoice-type label and two round
 * checkboxes for individual and corporate invoices. The section keeps no state of its own. Which
 * box is ticked comes only from selectedInvoiceType, and each box hands its change to its own
 * callback. The caller must therefore update selectedInvoiceType for the tick to move.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack14

/**
 * Both boxes are derived from the single selectedInvoiceType value, so at most one shows as
 * ticked. If the value equals neither INDIVIDUAL nor CORPORATE, both show as empty.
 */
@Composable
fun BillingInformationSection(
    selectedInvoiceType: InvoiceType,
    onCheckedIndividual: (Boolean) -> Unit,
    onCheckedCorporate: (Boolean) -> Unit
) {
    // The outer column paints a plain white rectangle behind the whole section across the full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape)
    ) {
        // The title sits outside the padded inner column, so the 16dp and 18dp padding below does
        // not apply to it.
        TitleComponent(stringResource(R.string.title_billing_information))
        // Pads the content 16dp at the sides and 18dp at the top and bottom, and places 16dp
        // between the label and the option row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The 15sp label above the options is larger than the 14sp option labels.
            Normal450Text(
                text = stringResource(R.string.address_voice_type),
                color = ColorBlack14,
                fontSize = 15.sp,
                lineHeight = 18.sp
            )
            // Individual and corporate options in one row
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                // Individual checkbox
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Ticked only when the selection is INDIVIDUAL. For example, with CORPORATE
                    // selected this box is empty and the corporate box is ticked.
                    CheckBox(
                        checked = selectedInvoiceType == InvoiceType.INDIVIDUAL,
                        onCheckedChange = onCheckedIndividual,
                        size = 20,
                        shape = CircleShape
                    )
                    // The label text is not clickable; only the checkbox forwards changes.
                    Normal450Text(
                        text = stringResource(R.string.address_individual),
                        color = ColorBlack14,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
                // Corporate checkbox
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Mirrors the individual box but reports to onCheckedCorporate and is ticked
                    // only for CORPORATE.
                    CheckBox(
                        checked = selectedInvoiceType == InvoiceType.CORPORATE,
                        onCheckedChange = onCheckedCorporate,
                        size = 20,
                        shape = CircleShape
                    )
                    // Same 14sp/20sp style as the individual label, so both options line up in the
                    // row.
                    Normal450Text(
                        text = stringResource(R.string.address_corporate),
                        color = ColorBlack14,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}
