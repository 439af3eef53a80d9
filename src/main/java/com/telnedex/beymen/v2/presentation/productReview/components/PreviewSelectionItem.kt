/*
 * Renders one selectable option as a full-width text row framed by a 1dp dark gray border with 8dp
 * rounded corners, with the text inset 16dp at 14sp size and 20sp line height.
 */
package com.telnedex.beymen.v2.presentation.productReview.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text

@Composable
fun PreviewSelectionItem(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier comes first in the chain, so any padding it adds lands outside the
    // border, not between the border and the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, Color.DarkGray, RoundedCornerShape(8.dp)),
    ) {
        Medium500Text(
            modifier = Modifier.padding(16.dp),
            text = text,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}
