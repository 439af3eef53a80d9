/*
 * Draws a tappable white card with a message above a location prompt row, plus a right arrow
 * pinned to the card's right edge. A tap anywhere on the card calls onClick. The card holds no
 * state and shows only the message passed in.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BlackColorWP
import com.telnedex.beymen.v2.presentation.ui.theme.BlackColorWP10
import com.telnedex.beymen.v2.presentation.ui.theme.WhiteColorWP

/**
 * The default modifier adds 16dp of bottom spacing; any modifier a caller passes replaces it, so
 * that spacing is lost unless the caller adds it back.
 */
@Composable
fun FastLocationPromptCard(
    modifier: Modifier = Modifier.padding(bottom = 16.dp),
    message: String,
    onClick: () -> Unit
) {
    // Elevation is zero, so the 1dp light border is the only outline separating the card from the
    // background.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = WhiteColorWP,
        border = BorderStroke(1.dp, BlackColorWP10),
        elevation = 0.dp
    ) {
        // A Box lets the arrow icon overlay the text column; the padding is 14dp horizontally and
        // 12dp vertically.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp, 12.dp)) {
            // The 36dp end padding reserves room for the 24dp arrow plus a 12dp gap, so long
            // messages wrap before reaching the arrow.
            Column(
                modifier = Modifier.fillMaxWidth().padding(end = 36.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = true) gives the message the full row width, so it wraps
                    // inside the row instead of pushing past it.
                    Regular400Text(
                        text = message,
                        modifier = Modifier.weight(1f, true),
                        color = BlackColorWP,
                        fontSize = 13.sp,
                        letterSpacing = 0.sp,
                        lineHeight = 19.sp
                    )
                }

                Row (
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ){
                    // The location icon and the label sit in one vertically centred row, separated
                    // by a 6dp spacer.
                    Icon(painter = painterResource(id = R.drawable.location),
                        contentDescription = null,
                        tint = BlackColorWP)
                    Spacer(modifier = Modifier.width(6.dp))
                    // The label is a fixed literal rather than a string resource, and it uses a
                    // medium weight to set it apart from the message above.
                    Medium500Text(text = "Konum Seçin", color = BlackColorWP, fontSize = 13.sp, lineHeight = 14.sp)
                }
            }

            // CenterEnd keeps the arrow vertically centred, however many lines the message takes;
            // its null contentDescription means accessibility services announce only the card's
            // text.
            Icon(painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp),
                tint = BlackColorWP)
        }
    }
}
