/*
 * Draws a skeleton card shown while product review items load. A white full-width strip holds a
 * 100dp tall grey block on the left and three rounded grey bars of different widths on the right,
 * in place of an image and lines of text. It takes no data and keeps no state; only the optional
 * modifier changes its layout.
 */
package com.telnedex.beymen.v2.presentation.productReview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.ui.theme.PlaceholderColor

@Composable
fun ProductPreviewSelectionCardLoading(modifier: Modifier = Modifier) {

    // The caller's modifier is chained after fillMaxWidth and the white drawBehind, so any padding
    // it adds falls inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { drawRect(Color.White) }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(2.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind { drawRect(Color.White) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Row weights are relative to each other, not to the full width. After the 8dp gap,
            // this block gets 0.19/0.93 of the remaining width and the text column gets 0.74/0.93.
            // On a 360dp row, for example, the remaining 352dp splits into about 72dp and 280dp.
            Spacer(
                modifier = Modifier
                    .weight(0.19f)
                    .height(100.dp)
                    .background(color = PlaceholderColor)
            )
            // The bar widths below are fractions of this column's width. At 280dp they come to
            // 112dp, 196dp and 84dp, separated by 6dp gaps.
            Column(
                modifier = Modifier
                    .weight(0.74f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 3 Spacer'lar ile iskelet placeholder'larÄ±
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(14.dp)
                        .background(PlaceholderColor, RoundedCornerShape(4.dp))
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(12.dp)
                        .background(PlaceholderColor, RoundedCornerShape(4.dp))
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .height(14.dp)
                        .background(PlaceholderColor, RoundedCornerShape(4.dp))
                )
            }
        }
    }
}
