/*
 * Draws a tappable row-style button with a title, an optional smaller subtitle, an optional
 * leading image and an optional trailing arrow icon, optionally framed by dividers above and
 * below. When there is no subtitle, the height is about 52dp plus a small screen-dependent
 * addition. When there is a subtitle, the height is a fixed 68dp. Taps anywhere on the button go
 * to the single onClick. The dividers sit outside the Button, so the caller's parent layout
 * decides how they stack around it.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ArrowTintColor
import com.telnedex.beymen.v2.presentation.ui.theme.ButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.SubTextColor
import com.telnedex.beymen.v2.presentation.utils.rememberPrimaryButtonColors

/**
 * startIcon is a drawable resource id. isEnabled controls whether the button reacts to taps, while
 * rightButtonEnabled only shows or hides the trailing arrow. Width is left entirely to the
 * caller's modifier.
 */
@Composable
fun BeymenFullWidthAndSubTextButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    subText: String?,
    buttonTextPaddingValues: PaddingValues = PaddingValues(horizontal = 10.dp),
    isEnabled: Boolean = true,
    startIcon: Int? = null,
    shape: Shape = RectangleShape,
    colors: ButtonColors = rememberPrimaryButtonColors(),
    topDivider: Boolean = false,
    bottomDivider: Boolean = false,
    rightButtonEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // 52dp plus a share that scales with 52 / screen height
    val buttonHeight = LocalConfiguration.current.run {
        val buttonHeightPercent = 52f
        // For example, with screenHeightDp = 800 this gives 52 / 800 * 52 + 52 = 3.38 + 52 =
        // 55.38dp. A shorter 640dp screen gets 56.225dp, so the addition grows as the screen
        // shrinks.
        buttonHeightPercent / screenHeightDp * buttonHeightPercent + buttonHeightPercent
    }

    // Emitted before the Button as a sibling in the caller's layout, not inside the button's
    // content.
    if (topDivider) Divider(
        modifier = Modifier
            .fillMaxWidth(), color = DividerColor
    )
    // The height branches on subText alone: null uses the computed buttonHeight, and any non-null
    // value switches to 68dp to make room for the second text line.
    Button(
        modifier = modifier.height((if (subText == null) buttonHeight else 68f).dp),
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        colors = colors,
        onClick = onClick
    ) {
        // SpaceBetween keeps the icon-and-text group at the start and pushes the arrow to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(start = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The image has a null contentDescription, so accessibility services treat it as
                // decorative.
                startIcon?.let {
                    Image(
                        painter = painterResource(id = startIcon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }

                // buttonTextPaddingValues (10dp horizontal by default) separates the text from the
                // leading image and the arrow.
                Column(
                    modifier = Modifier.padding(buttonTextPaddingValues)
                ) {
                    Normal450Text(
                        text = buttonText,
                        fontSize = 14.sp,
                        color = ButtonTextColor,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The subtitle appears only when subText is non-null, which is the same
                    // condition that selects the 68dp height.
                    subText?.let {
                        Regular400Text(
                            text = it,
                            fontSize = 11.sp,
                            color = SubTextColor,
                            letterSpacing = 0.sp,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

            }

            // The arrow has no click handler of its own, so taps on it reach the button's onClick.
            if (rightButtonEnabled) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_prev_small),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ArrowTintColor
                )
            }

        }
    }

    // Emitted after the Button as a sibling, mirroring the top divider.
    if (bottomDivider) Divider(
        modifier = Modifier
            .fillMaxWidth(), color = DividerColor
    )

}
