/*
 * Holds a composable lambda that draws a full-width Neutral50 card with 16dp padding on every
 * side. On the left it stacks the use-saved-card label above a register-card image. About 16dp to
 * the right of that stack sits an arrow icon. The lambda takes no parameters, keeps no state and
 * attaches no click handling.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.Neutral50

val masterPassSavedCardComposable: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Neutral50,
                shape = RectangleShape
            )
            .padding(
                16.dp
            )
    ) {
        Row {
            // Vertical centering lines the arrow up with the middle of the left stack. That
            // stack's height is the label's height plus 6dp plus the image's height.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column {
                    Column {
                        // The label uses the same 15sp size and 20sp line height as the other card
                        // rows in this package.
                        Medium500Text(
                            text = stringResource(id = R.string.text_use_card_saved),
                            fontSize = 15.sp,
                            lineHeight = 20.sp
                        )
                    }
                    // This 6dp spacer is the only vertical gap between the label and the image
                    // below it.
                    Spacer(Modifier.height(6.dp))
                    Column {
                        // The image is loaded through painterResource, which accepts both raster
                        // and vector drawables. It is centered within its own bounds.
                        Image(
                            painter = painterResource(id = R.drawable.masterpass_register_card),
                            contentDescription = "",
                            alignment = Alignment.Center
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                Row {
                    // The arrow draws at its intrinsic size, and its null contentDescription marks
                    // it as decorative.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
