/*
 * Holds a composable lambda that draws a full-width Neutral50 strip. The strip has 16dp side
 * padding and 24dp top and bottom padding. It shows the use-different-card label on the left and,
 * after a 16dp gap, a row of four card brand icons. It takes no parameters and keeps no state, so
 * it draws the same way each time it is composed.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.Neutral50

val differentCardComposable: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Neutral50,
                shape = RectangleShape
            )
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            )
    ) {
        // The outer row centers the label block and the icon column against each other, so a label
        // that wraps to two lines keeps the icons level with its middle.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label is set at 15sp with a 20sp line height and is read from string
                // resources, so it follows the device locale.
                Medium500Text(
                    text = stringResource(id = R.string.text_use_different_card),
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                )
            }
            // This 16dp gap has no weight, so the label is measured first and a long label leaves
            // less width for the icons.
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                // Accepted card brand logos
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Modifier is empty, so each icon draws at its vector drawable's intrinsic
                    // size. Its null contentDescription makes accessibility services treat it as
                    // decorative.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_mp),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    Spacer(Modifier.width(4.dp))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_visa),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    Spacer(Modifier.width(4.dp))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_amex),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    Spacer(Modifier.width(4.dp))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_troy),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    // Every icon, the last included, is followed by a 4dp spacer, so the row ends
                    // with 4dp of trailing space.
                    Spacer(Modifier.width(4.dp))
                }
            }
        }
    }
}
