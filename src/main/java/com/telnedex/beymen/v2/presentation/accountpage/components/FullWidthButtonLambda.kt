/*
 * Renders the short "Yeni" label in the primary colour, as a lambda ready for a button or badge
 * content slot.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.primary

internal val fullWidthButtonLambda: @Composable () -> Unit = {
    Normal450Text(
        text = "Yeni",
        modifier = Modifier.padding(
            vertical = 4.dp,
            horizontal = 8.dp
        ),
        color = primary,
        fontSize = 10.sp,
        letterSpacing = 0.sp,
        lineHeight = 12.sp
    )
}
