/*
 * Draws an action row as a Material button. The row holds an optional start icon and a label on
 * the left and an optional badge on the right, with optional dividers above and below. Its height
 * is worked out from the current screen height, and a click goes straight to onClick.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenTheme
import com.telnedex.beymen.v2.presentation.ui.theme.cardColor
import com.telnedex.beymen.v2.presentation.ui.theme.dividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.summeryText
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.rememberPrimaryButtonColors

/**
 * Only buttonText and onClick are required. Shape, colors and content padding go to the Button,
 * startIcon is a drawable resource id, and iconSize is in dp.
 */
@Composable
fun BeymenFullWidthButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    contentPaddingValues: PaddingValues = ButtonDefaults.ContentPadding,
    buttonTextPaddingValues: PaddingValues = PaddingValues(10.dp),
    isEnabled: Boolean = true,
    startIcon: Int? = null,
    isNewBtn: Boolean? = null,
    shape: Shape = RectangleShape,
    colors: ButtonColors = rememberPrimaryButtonColors(),
    topDivider: Boolean = false,
    bottomDivider: Boolean = false,
    iconSize: Int = 20,
    onClick: () -> Unit
) {
    // This is read from the composition, so a configuration change such as rotation recomposes
    // with the new screenHeightDp and a new height.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    // With minHeight and medium both 52, an 800dp screen gives 52/800*52+52 = 55.38dp and a 640dp
    // screen gives 56.23dp, so shorter screens get slightly taller buttons.
    val minHeight = 52
    val medium = 52
    // Base height of 52dp plus a small share that depends on the screen height
    val heightValue: Float = (medium.toFloat() / screenHeight) * minHeight + minHeight
    // The dividers are emitted as siblings before and after the Button, not inside it, so where
    // they sit depends on the caller's layout, and the caller's modifier does not reach them.
    if (topDivider) Divider(Modifier.fillMaxWidth(1f), dividerColor)
    // The computed height is appended after the caller's modifier, and the zero elevation makes
    // the button draw flat.
    Button(
        onClick = onClick,
        modifier = modifier.height(heightValue.dp),
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        colors = colors,
        contentPadding = contentPaddingValues
    ) {
        // SpaceBetween keeps the icon and label at the start and pushes the badge to the end;
        // without the badge, the label group stays at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                if (startIcon != null)
                    Image(
                        painter = painterResource(startIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize.dp)
                    )
                // The label always keeps 9dp of start padding, even with no icon, and its color is
                // the theme's textColor rather than a value from colors.
                Normal450Text(
                    buttonText,
                    Modifier
                        .padding(start = 9.dp),
                    textColor,
                    14.sp,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )
            }
            // The badge is shown only when true is passed. Both false and the default, null,
            // hide it.
            if (isNewBtn == true) {
                Card(
                    shape = RoundedCornerShape(4.dp),
                    backgroundColor = cardColor
                ) {
                    // Padding comes before background in the chain, so the light gray fills only
                    // the inner area and the Card's cardColor shows around it as a frame of the
                    // padding's width.
                    Normal450Text(
                        text = stringResource(R.string.new_label),
                        modifier = Modifier
                            .padding(
                                horizontal = 4.dp,
                                vertical = BeymenTheme.dimens.verySmallSpace
                            )
                            .background(color = Color.LightGray),
                        fontSize = 12.sp,
                        color = summeryText,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }
    if (bottomDivider) Divider(Modifier.fillMaxWidth(1f), dividerColor)
}
