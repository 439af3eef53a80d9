/*
 * Draws one selectable row whose border and radio colour follow isSelected; it keeps no state of
 * its own, so the caller tracks the chosen item and recomposes with the new isSelected after
 * onSelected runs.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * One choice of a single-choice list: a radio button and [text] in a bordered row, [selectedColor]
 * when [isSelected], else [unSelectedBorderColor]; a tap hands [item] to [onSelected].
 */
@Composable
fun <T> SelectionRadioButton(
    modifier: Modifier = Modifier,
    text: String?,
    item: T,
    isSelected: Boolean,
    onSelected: (T) -> Unit,
    selectedColor: Color = PrimaryTextColor,
    unSelectedBorderColor: Color = Color.LightGray
) {
    // Modifier order matters: the first vertical padding sits outside the border, leaving 4dp gaps
    // between stacked rows, while clickable is inside the border and before the 8dp inner padding,
    // so the whole bordered area reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .border(BorderStroke(1.dp, if (isSelected) selectedColor else unSelectedBorderColor))
            .clickable { onSelected(item) }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button handles its own taps with the same callback, so onSelected receives
        // item whether the row or the circle is tapped.
        RadioButton(
            selected = isSelected,
            onClick = { onSelected(item) },
            colors = RadioButtonDefaults.colors(selectedColor = selectedColor, unselectedColor = unSelectedBorderColor)
        )
        // A null text becomes an empty string, leaving only the radio button visible.
        Regular400Text(text.orEmpty(), color = PrimaryTextColor, fontSize = 14.sp)
    }
}
