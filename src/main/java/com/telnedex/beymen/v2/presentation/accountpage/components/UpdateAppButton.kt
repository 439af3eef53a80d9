/*
 * Draws a tappable full-width pill that invites the user to update the app. A leading icon and
 * label sit on the left, and a small white badge with a short label and an arrow is pushed to the
 * right edge. The whole pill is a single click target that calls onClick, and the component keeps
 * no state, leaving the update action to the caller. The pill background, the badge text and the
 * badge arrow all use the same hex color, set separately in three places.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text

@Composable
fun UpdateAppButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // Modifier order decides the shape. Padding comes first, so the 16dp side margins sit outside
    // the pill. Clipping the 60dp height with a 30dp radius makes fully round ends. Because
    // background and clickable follow the clip, both the fill and the press ripple are cut to that
    // shape, even though the background is given a RectangleShape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(60.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(
                shape = RectangleShape,
                color = Color(0xFF2D6FFF)
            )

            .clickable { onClick() },
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null on this icon and on the arrow, so accessibility services
            // treat both as decorative and read only the two texts.
            Icon(
                painter = painterResource(id = R.drawable.ic_share_new),
                contentDescription = null,
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(12.dp))
            Normal450Text(
                text = stringResource(id = R.string.update_your_app),
                color = Color.White,
                fontSize = 16.sp
            )
            // The weighted spacer takes all the width left after the icon, label and badge. That
            // makes the Row fill the pill and pushes the badge to the right, 20dp in from the end.
            Spacer(modifier = Modifier.weight(1f))
            // The background is applied before the padding, so the 8dp by 4dp padding lies inside
            // the white rounded badge.
            Box(
                modifier = Modifier
                    .background(
                        Color.White, RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Normal450Text(
                        text = stringResource(id = R.string.btn_new),
                        color = Color(0xFF2D6FFF),
                        fontSize = 12.sp,
                    )
                    // The size modifier shrinks the material icon from its default 24dp to 16dp so
                    // it fits beside the 12sp badge text.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = Color(0xFF2D6FFF),
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}
