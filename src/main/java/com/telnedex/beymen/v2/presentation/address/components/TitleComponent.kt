/*
 * Draws a section header made of the given title in medium weight, followed by a full-width 1dp
 * CoolGray200 divider directly beneath it. The composable is stateless and takes only the title
 * string.
 */
package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack800
import com.telnedex.beymen.v2.presentation.ui.theme.CoolGray200

@Composable
fun TitleComponent(
    title: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because padding follows fillMaxWidth, the element stays full width while the text is
        // inset 18dp on every side, so it wraps within the available width minus 36dp.
        Medium500Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(18.dp),
            text = title,
            color = ColorBlack800,
            fontSize = 15.sp,
            lineHeight = 24.sp
        )
        // The divider is a sibling of the text rather than inside its padding, so it spans the
        // full width with no inset.
        Divider(
            modifier = Modifier
                .fillMaxWidth(1F),
            color = CoolGray200,
            thickness = 1.dp
        )
    }
}
