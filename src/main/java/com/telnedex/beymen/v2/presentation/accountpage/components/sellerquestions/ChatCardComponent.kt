/*
 * Draws one chat bubble as a 287dp card whose custom outline has rounded corners and a curved
 * tail, with the message text above a smaller date line. Both sides use the same shape. For
 * answers the card is mirrored so the tail sits on the opposite side, and the text column is
 * mirrored back so it still reads normally. Questions get the light background, and answers the
 * dark one with white text.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.AnswerDateColor
import com.telnedex.beymen.v2.presentation.ui.theme.ChatDark
import com.telnedex.beymen.v2.presentation.ui.theme.ChatLight
import com.telnedex.beymen.v2.presentation.ui.theme.QuestionDateColor

@Composable
fun ChatCardComponent(
    modifier: Modifier = Modifier,
    text: String? = null,
    date: String? = null,
    isAnswer: Boolean = false
) {
    // Converts 12dp to pixels at the current density. At density 2 this gives a radius of 24px, so
    // each corner arc is drawn inside a 48px square.
    val (radius) = with(LocalDensity.current) { listOf(12.dp.toPx()) }

    // Rounded bubble with a tail at the bottom-right corner
    val shape = remember {
        // Starts at the bottom-right point. Each arcTo with forceMoveTo false first draws a
        // straight line to the arc's start, and these lines form the straight edges.
        GenericShape { size, _ ->
            val w = size.width
            val h = size.height
            val diameter = radius * 2
            // Pixel strip kept free on the right for the tail, so the top-right corner is drawn
            // 50px in from the edge.
            val arcOffset = 50f
            moveTo(w, h)
            arcTo(Rect(0f, h - diameter, diameter, h), 90f, 90f, false)
            arcTo(Rect(0f, 0f, diameter, diameter), 180f, 90f, false)
            arcTo(
                Rect(w - diameter - arcOffset, 0f, w - arcOffset, diameter),
                270f,
                90f,
                false
            )
            // Curves from the top-right corner down to 18px left of the bottom-right point,
            // forming the tail's outer edge.
            cubicTo(
                w - arcOffset,
                h - 18f,
                w - arcOffset / 3,
                h - 18f,
                w - 18f, h
            )
            // 28px arc ending on the bottom edge 64px from the right, rounding the inner side of
            // the tail before close returns to the start.
            arcTo(
                Rect(
                    w - 28f - arcOffset,
                    h - 28f,
                    w - arcOffset,
                    h
                ),
                0f,
                90f,
                false
            )
            close()
        }
    }

    if (isAnswer) {
        Box(
            modifier = Modifier.graphicsLayer(scaleX = -1f),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = modifier
                    .width(287.dp),
                shape = shape,
                backgroundColor = ChatDark,
                elevation = 0.dp
            ) {
                // Flipped back so the text is not mirrored. The padding lies inside this flipped
                // layer, so the 28dp start padding lands on the tail side.
                Column(
                    modifier = Modifier
                        .graphicsLayer(scaleX = -1f)
                        .padding(
                            start = 28.dp,
                            top = 6.dp,
                            end = 10.dp,
                            bottom = 4.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null text or date is passed on as an empty string.
                    Regular400Text(text = text ?: "",
                        modifier = Modifier.padding(end = 10.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                    Regular400Text(text = date ?: "",
                        modifier = Modifier.align(Alignment.End),
                        color = AnswerDateColor,
                        fontSize = 10.sp,
                        lineHeight = 12.sp

                    )
                }
            }
        }
    } else {
        Card(
            modifier = modifier
                .width(287.dp),
            shape = shape,
            backgroundColor = ChatLight,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 6.dp,
                    end = 24.dp,
                    bottom = 4.dp
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Regular400Text(text = text ?: "",
                    modifier = Modifier.padding(end = 10.dp),
                    color = ChatDark,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
                Regular400Text(text = date ?: "",
                    modifier = Modifier.align(Alignment.End),
                    color = QuestionDateColor,
                    fontSize = 10.sp,
                    lineHeight = 12.sp

                )
            }
        }
    }
}
