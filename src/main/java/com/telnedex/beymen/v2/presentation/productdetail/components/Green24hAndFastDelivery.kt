/*
 * Draws a delivery card with a green background and border, holding a left column and a right
 * column. The left column shows topLeftText and, when present, bottomLeftText. The right column
 * depends on isFastDelivery: when true it shows topRightText above an icon with bottomRightText,
 * and when false it shows only a fixed literal text. The same "bottom-left missing" test (empty,
 * or containing "null") appears in three places: the row alignment, the left column and the right
 * column padding. Changing it in one place without the others makes the two columns line up
 * differently.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorGreen50
import com.telnedex.beymen.v2.presentation.ui.theme.ColorGreen60
import com.telnedex.beymen.v2.presentation.ui.theme.ColorGreen90
import com.telnedex.beymen.v2.presentation.ui.theme.ColorGrey10
import com.telnedex.beymen.v2.presentation.ui.theme.ColorGrey30

/**
 * bottomLeftText is a non-null String, so the isNullOrEmpty and ?. checks below act like isEmpty
 * and a plain contains call; the right-side texts are shown only when isFastDelivery is true.
 */
@Composable
fun Green24hAndFastDelivery(
    modifier: Modifier = Modifier,
    topLeftText: String,
    topRightText: String,
    bottomLeftText: String,
    bottomRightText: String,
    isFastDelivery: Boolean
) {

    // With zero elevation, the background colour and the 1dp border are the only things that mark
    // out the card.
    Card(
        modifier = modifier,
        backgroundColor = ColorGreen90,
        border = BorderStroke(1.dp, ColorGreen50),
        elevation = 0.dp
    ) {
        // The padding is 16dp horizontally and 8dp vertically. Top alignment is chosen only for
        // fast delivery with no bottom-left text: the left side then has one line against two
        // right-side rows, so its heading sits at the top rather than centred.
        Row(
            modifier = Modifier.padding(16.dp,8.dp).fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = if(isFastDelivery && (bottomLeftText.isNullOrEmpty() || bottomLeftText?.contains("null") == true)) Alignment.Top else Alignment.CenterVertically
        ) {
            // The left column is at least 120dp wide and at most half the screen width; on a
            // 360dp-wide screen the limit is 180dp.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.widthIn(
                    120.dp, (LocalConfiguration.current.screenWidthDp * .5f).dp
                ), horizontalAlignment = Alignment.Start
            ) {
                Medium500Text(
                    text = topLeftText, color = ColorGrey30, fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                // A bottom-left text that is empty or contains "null" is not shown
                if(bottomLeftText.isNotEmpty() && !bottomLeftText.contains("null")) {
                    // This line is limited to two lines, so long text cannot grow the card without
                    // bound.
                    Normal450Text(
                        text = bottomLeftText, color = ColorGreen60, fontSize = 13.sp,
                        lineHeight = 21.sp,
                        maxLines = 2
                    )
                }
            }
            // The 8dp vertical padding is added only when delivery is not fast and the bottom-left
            // text is missing, so each side then has a single line.
            Column(
                Modifier
                    .then(
                        if (!isFastDelivery && (bottomLeftText.isNullOrEmpty() || bottomLeftText?.contains(
                                "null"
                            ) == true)
                        ) Modifier.padding(vertical = 8.dp) else Modifier
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End
            ) {
                if (isFastDelivery) {
                    Normal450Text(
                        text = topRightText,
                        color = ColorGrey10,
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        textAlign = TextAlign.End,
                        maxLines = 2
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it.
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_fast_location),
                            contentDescription = null,
                            modifier = Modifier
                        )
                        // This leaves a 4dp gap between the icon and bottomRightText.
                        Spacer(modifier = Modifier.size(4.dp))
                        Normal450Text(
                            text = bottomRightText,
                            color = ColorGrey10,
                            fontSize = 14.sp,
                            lineHeight = 21.sp
                        )
                    }

                } else {
                    // This text is a fixed literal with no maxLines, and none of the text
                    // parameters are used in this branch.
                    Text(
                        text = "Ücretsiz",
                        textAlign = TextAlign.End,
                        style = TextStyle(color = ColorGrey30, fontSize = 13.sp)
                    )
                }

            }
        }
    }

}
