/*
 * Draws an order's progress as a vertical Compose timeline. Each Timeline entry becomes a row with
 * a status marker on the left and title and description text on the right. The marker column also
 * draws a connector down to the next entry. The connector is solid in TimelineLineColor when the
 * next entry is completed or active, and a light-gray DashedLine otherwise. Its height is per-row
 * state written by the text column's onGloballyPositioned callback, so it is zero on the first
 * frame and only takes its real value after a layout pass.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.Timeline
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.TimelineLineColor

/**
 * Draws one vertical dashed stroke, heightDp dp tall and centered across the canvas width. Dash,
 * gap and stroke sizes are canvas pixels, so with the defaults each 8 px dash is followed by an 8
 * px gap.
 */
@Composable
fun DashedLine(
    color: Color = Color.LightGray,
    strokeWidth: Float = 4f,
    dashLength: Float = 8f,
    gapLength: Float = 8f,
    heightDp: Int,
    modifier: Modifier = Modifier.width(2.dp)
) {
    Canvas(
        modifier = modifier.height(heightDp.dp)
    ) {
        // Half the width keeps the stroke centered however wide the passed modifier makes the
        // canvas.
        val centerX = size.width / 2f
        // The interval array alternates on and off lengths, and phase 0 makes the pattern begin
        // with a dash at the top edge.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        drawLine(
            color = color,
            start = Offset(centerX, 0f),
            end = Offset(centerX, size.height),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect
        )
    }
}

@Composable
fun OrderTimelineComponent(timeline: List<Timeline>) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for ((index, item) in timeline.withIndex()) {
            val status = TimelineStatus.fromValue(item.status)
            val isCompleted = status == TimelineStatus.COMPLETED
            // getOrNull gives null for the last entry instead of throwing. That entry never draws
            // a connector, because of the lastIndex check below.
            val nextItem = timeline.getOrNull(index + 1)
            val nextItemStatus = TimelineStatus.fromValue(nextItem?.status)
            val isActive = TimelineStatus.fromValue(item.status) == TimelineStatus.ACTIVE

            // The connector below an entry is colored by the next entry's status, not its own, so
            // the line turns solid once the step it leads to has been reached.
            val lineColor = when {
                nextItemStatus == TimelineStatus.COMPLETED -> TimelineLineColor
                nextItemStatus == TimelineStatus.ACTIVE -> TimelineLineColor
                else -> Color.LightGray
            }
            // Starts at 0, so connectors have zero height until this row's text has been measured
            // and the state write triggers recomposition.
            var currentItemHeight by remember { mutableIntStateOf(0) }
            val density = LocalDensity.current

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.size(20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // All three markers sit centered in the same 20 dp box, so the connector
                        // beneath stays on one vertical axis whichever marker is shown.
                        if (isCompleted) {
                            Icon(
                                modifier = Modifier
                                    .padding(vertical = 2.dp)
                                    .align(Alignment.Center),
                                painter = painterResource(id = R.drawable.ic_completed),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        } else if (isActive) {
                            Icon(
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.Center),
                                painter = painterResource(id = R.drawable.ic_active),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .clip(CircleShape)
                                    .background(Color.LightGray)
                                    .align(Alignment.Center)
                            )
                        }
                    }

                    // The final entry gets no connector, and an empty list renders only the padded
                    // column.
                    if (index < timeline.lastIndex) {
                        // Light gray is the only non-solid outcome of lineColor, so comparing
                        // against it picks dashed versus solid.
                        if (lineColor == Color.LightGray) {
                            DashedLine(
                                heightDp = currentItemHeight
                            )
                        } else {
                            Spacer(
                                modifier = Modifier
                                    .width(2.dp)
                                    .height(currentItemHeight.dp)
                                    .background(lineColor)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.width(12.dp))
                // Pixel height is integer-divided by 3, then converted to dp. For example, a 150
                // px column at density 3.0 gives 150 / 3 = 50, then 50 / 3.0 ≈ 16.67, truncated to
                // 16 dp.
                Column(
                    // The connector line takes a third of the measured text height
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        currentItemHeight = (coordinates.size.height / 3 / density.density).toInt()
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Normal450Text(
                        text = item.title.toString(),
                        color = when {
                            // Completed and active entries share black titles, and every other
                            // status falls back to gray.
                            isCompleted -> Color.Black
                            isActive -> Color.Black
                            else -> Color.Gray
                        },
                        fontSize = 13.sp
                    )
                    // A null, empty or whitespace-only description produces no subtitle, so the
                    // row holds only the title.
                    val subtitle = item.description.takeIf { !it.isNullOrBlank() }
                    subtitle?.let {
                        Regular400Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                }
            }
        }
        // This spacer sets only a width, so it adds no vertical space below the last row.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
