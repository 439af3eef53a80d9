/*
 * Shows an optional checkout section that invites the shopper to add a shipping note. When it is
 * enabled, a full-size column with the section background holds a title with a hint, a small gap,
 * and a tappable row. The row hands the click to the caller's navigation callback.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.checkout.components.ActionRow
import com.telnedex.beymen.v2.presentation.ui.theme.sectionBackgroundColor

@Composable
internal fun ShippingNoteSection(
    isShowShippingNoteActive: Boolean? = false,
    onNavigateAddShippingNote: (() -> Unit)? = {}
) {
    // The flag is nullable, so both null and false render nothing at all.
    if (isShowShippingNoteActive == true) {
        Column(
            modifier = Modifier
                .drawBehind {
                    // drawBehind paints beneath the children, so the title and the row sit on the
                    // section colour.
                    drawRect(sectionBackgroundColor)
                }
                .fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(title = stringResource(id = R.string.shipment_note_title), information = stringResource(
                id = R.string.shipment_note_hint))

            Spacer(modifier = Modifier.height(3.dp))

            ActionRow(description = stringResource(id = R.string.add_shipment_note_prompt), onClick = onNavigateAddShippingNote)
        }
    }
}
