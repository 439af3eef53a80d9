/*
 * Stacks a title and a subtitle in a full-width column with 10 dp between them, the title in the
 * medium style at 16 sp and the subtitle in the normal style at 14 sp.
 */
package com.telnedex.beymen.v2.presentation.otp.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textPrimaryColor

@Composable
fun TitleAndSubTitleComponent(modifier: Modifier = Modifier, title: String, subText: String) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Column alignment centres each text within the column, and TextAlign.Center also centres
        // wrapped lines inside each text.
        Medium500Text(
            text = title,
            color = textPrimaryColor,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )
        Normal450Text(
            text = subText,
            color = textPrimaryColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}
