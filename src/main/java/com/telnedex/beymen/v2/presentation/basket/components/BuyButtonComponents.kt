/*
 * Renders rows of the cart price summary from CartSummaryModel entries. Each row shows the title
 * text on the left and the value text on the right, with a missing title or value shown as empty
 * text. The value colour is chosen from the first entry of its style list. MainSummaryRow and
 * SubSummaryRow each draw one line, at 14sp and 13sp, while SubInSubItems draws a shaded bulleted
 * block of smaller rows.
 */
package com.telnedex.beymen.v2.presentation.basket.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.FootBallGreen
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryBlack
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryDotLine
import com.telnedex.beymen.v2.presentation.ui.theme.RedTextColor

/**
 * Top-level summary line, and the only row here where a "Red" style turns the value red.
 */
@Composable
fun MainSummaryRow(item: CartSummaryModel) {
    Row(
        modifier = Modifier
    ) {
        Normal450Text(
            text = item.summaryTitle?.titleText ?: "",
            fontSize = 14.sp,
            lineHeight = 20.sp,
            color = PrimaryBlack
        )

        // The weighted spacer takes all leftover row width, which pushes the value to the right
        // edge.
        Spacer(Modifier.weight(1f, fill = true))

        // Only the first style string is compared, with an exact case-sensitive match, so a null
        // or empty style list gives black text.
        Normal450Text(
            text = item.summaryValue?.summmaryValueText ?: "",
            fontSize = 14.sp,
            lineHeight = 20.sp,
            color = if (item.summaryValue?.summaryValueStyles?.firstOrNull() == "Green") FootBallGreen
            else if (item.summaryValue?.summaryValueStyles?.firstOrNull() == "Red") RedTextColor else PrimaryBlack

        )
    }
}

/**
 * Draws the given items as bullet rows inside one shaded block, and an empty list still leaves an
 * 8dp shaded strip from the two spacers.
 */
@Composable
fun SubInSubItems(summarySubItems: List<CartSummaryModel>) {
    Column(
        modifier = Modifier.drawBehind {
            // drawRect with no size fills the whole column, so the shading also covers the padding
            // and spacers.
            drawRect(color = PrimaryDotLine)
        }
    ) {
        Spacer(Modifier.height(4.dp))
        summarySubItems.forEach { summaryItem ->
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bullet dot in front of each sub item
                Canvas(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .size(8.dp)
                        .align(Alignment.Top)
                ) {
                    // Radius is a quarter of the 8dp canvas, giving 2dp, so a 4dp dot sits centred
                    // in the canvas and lines up near the first text line through the 3dp top
                    // padding.
                    val dotRadius = size.height / 4
                    drawCircle(
                        Color.Black,
                        radius = dotRadius
                    )
                }
                Spacer(Modifier.width(4.dp))
                // The fixed 200dp width makes long titles wrap instead of squeezing the value.
                Regular400Text(
                    text = summaryItem.summaryTitle?.titleText ?: "",
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    modifier = Modifier.width(200.dp),
                    color = PrimaryBlack
                )

                Spacer(Modifier.weight(1f, fill = true))

                // Only "Green" is recognised here, and any other style, including "Red", renders
                // black.
                Regular400Text(
                    text = summaryItem.summaryValue?.summmaryValueText ?: "",
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    color = if (summaryItem.summaryValue?.summaryValueStyles?.firstOrNull() == "Green") FootBallGreen else PrimaryBlack
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Same layout as MainSummaryRow at 13sp, with only the Green colour rule.
 */
@Composable
fun SubSummaryRow(sub: CartSummaryModel) {
    Row(
        modifier = Modifier
    ) {
        Normal450Text(
            text = sub.summaryTitle?.titleText ?: "",
            fontSize = 13.sp,
            lineHeight = 20.sp,
            color = PrimaryBlack
        )

        Spacer(Modifier.weight(1f, fill = true))

        Normal450Text(
            text = sub.summaryValue?.summmaryValueText ?: "",
            fontSize = 13.sp,
            lineHeight = 20.sp,
            color = if (sub.summaryValue?.summaryValueStyles?.firstOrNull() == "Green") FootBallGreen else PrimaryBlack

        )

    }
}
