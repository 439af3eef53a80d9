/*
 * Draws informational body text in the shared bubble text colour, at 13sp with 20sp line height.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBubbleTextColor

@Composable
internal fun InfoBubbleText(text: String) {
    Regular400Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        color = InfoBubbleTextColor,
        fontSize = 13.sp,
        lineHeight = 20.sp
    )
}
