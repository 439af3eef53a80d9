/*
 * Draws one selectable address option as a full-width bordered card holding a round check box and
 * a label. The caller owns the selection: the card only reports taps through onSelect and draws
 * whatever isSelected says. The caller must therefore change that flag for the mark to move.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.DarkBeige
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.White

@Composable
fun AddressSelectionRadioButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // The card and the check box both call onSelect, so a tap anywhere on the row selects it. A
    // tap on an option that is already selected still fires onSelect, so what a repeat tap does is
    // up to the caller.
    Card(
        modifier = modifier
            .fillMaxWidth(1f)
            .clickable(
                onClick = { onSelect() }
            ),
        shape = RoundedCornerShape(5),
        backgroundColor = White,
        border = BorderStroke(1.dp, DarkBeige),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange drops the new checked value it is given, so this box never toggles
            // itself and only mirrors isSelected.
            CheckBox(checked = isSelected, onCheckedChange = { onSelect() }, shape = CircleShape)
            Medium500Text(
                text = text,
                color = TextPrimary,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}
