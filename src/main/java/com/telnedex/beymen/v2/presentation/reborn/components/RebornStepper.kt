/*
 * Draws a horizontal progress row in which each RebornStep is an icon above its title, with an
 * arrow between neighbours. currentStep is a zero-based index: steps at or below it, and the
 * arrows leaving them, are white, and later ones use Neutral400. A value past the end tints
 * everything white, and a negative value tints nothing.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.reborn.util.RebornStep
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.Neutral400

@Composable
fun RebornStepper(
    modifier: Modifier = Modifier,
    steps: List<RebornStep>,
    currentStep: Int,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // An empty steps list draws an empty row.
        steps.forEachIndexed { index, step ->
            Column(
                modifier = Modifier
                    .height(38.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(id = step.icon),
                    contentDescription = step.title,
                    tint = if (index <= currentStep) Color.White else Neutral400
                )

                Spacer(modifier = Modifier.height(2.dp))

                Normal450Text(
                    text = step.title,
                    color = if (index <= currentStep) Color.White else Neutral400,
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                )
            }

            // Add arrow between steps except for the last one
            if (index < steps.size - 1) {
                // The 20dp spacers on both sides of the arrow are also spread apart by the row's
                // SpaceBetween arrangement.
                Spacer(modifier = Modifier.width(20.dp))
                Column(
                    modifier = Modifier
                        .height(38.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (index <= currentStep) Color.White else Neutral400,
                    )
                }

                Spacer(modifier = Modifier.width(20.dp))
            }

            // Only the last step gets a trailing 16dp spacer, added on top of the row's own 16dp
            // horizontal padding.
            if (index == steps.size - 1) {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
