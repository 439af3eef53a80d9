/*
 * Shows a section title, then the note text in a Column with 16dp padding, drawn in NoteTextColor
 * at 13sp with a 14sp line height.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.NoteTextColor

@Composable
fun NoteComponent(title: String, s: String) {
    // The title and the Column are emitted as siblings, so the caller's layout decides how they
    // are arranged.
    SectionTitle(Modifier, title = title)
    Column(modifier = Modifier.padding(16.dp)) {
        Regular400Text(
            text = s,
            color = NoteTextColor,
            fontSize = 13.sp,
            letterSpacing = 0.sp,
            lineHeight = 14.sp
        )
    }
}
