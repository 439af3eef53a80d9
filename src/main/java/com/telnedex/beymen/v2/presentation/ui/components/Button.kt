/*
 * Provides the app's bordered, plain and underlined button composables, all built on Material's
 * Button with zero elevation, except the underlined one, which is a clickable Column. BeymenButton
 * takes its font from createFontFamily. The two bordered variants draw a 1dp border outside a
 * fixed-height button and fall back to a 10.sp label beside an icon and 14.sp without one. Only
 * BorderedAutoResizeTextBeymenButton keeps remembered font-size state, which a layout callback
 * lowers until the label fits. UnderlineButton measures its label during layout and sizes a 1dp
 * bar under it from that width.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.UnderlineColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.rememberPrimaryButtonColors
import com.telnedex.beymen.v2.presentation.utils.secondaryButtonColors

/**
 * Draws an optional start icon, 5dp of space and then a single ellipsized line of text. The text
 * font comes from createFontFamily, given weight, brandName (empty when null) and 700. The text
 * uses textStyle, or 14.sp when textStyle is null, with contentPadding applied around the text
 * only.
 */
@Composable
fun BeymenButton(
    modifier: Modifier = Modifier,
    text: String,
    brandName: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle? = null,
    fontFamily: FontFamily? = null,
    enabled: Boolean = true,
    startIcon: Int? = null,
    colors: ButtonColors = secondaryButtonColors(),
    shape: Shape = RectangleShape,
    weight: Int = 500,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        colors = colors,
        onClick = onClick,
        content = {
            startIcon?.let {
                // The icon fills the row's height, so its size follows the button's height rather
                // than a fixed dp.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically)
                )
                // This spacer is added only when an icon is present, so an icon-less button has no
                // leading gap.
                Spacer(modifier = Modifier.width(5.dp))
            }

            Normal450Text(
                modifier = Modifier.padding(contentPadding),
                text = text,
                fontFamily = createFontFamily(weight, brandName ?: "", 700),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textStyle ?: TextStyle(fontSize = 14.sp)
            )
        }
    )
}

/**
 * Behaves like BorderedBeymenButton but is 50dp tall instead of 48dp. It also lowers the label's
 * font size until the text no longer overflows its single line.
 */
@Composable
fun BorderedAutoResizeTextBeymenButton(
    modifier: Modifier = Modifier,
    text: String,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle? = null,
    fontFamily: FontFamily? = null,
    enabled: Boolean = true,
    startIcon: Int? = null,
    shape: Shape = RectangleShape,
    colors: ButtonColors = rememberPrimaryButtonColors(),
    borderColor: Color = BorderColor,
    onClick: () -> Unit
) {
    // Keyed on text, textStyle and startIcon, so the shrunk size survives recomposition but is
    // reset when the label or its style changes.
    val fontSize = remember(text, textStyle, startIcon) {
        // Without a specified size in textStyle this starts at the same 10.sp or 14.sp the
        // fallback style below would pick. The remembered size replaces that fallback's fontSize.
        mutableStateOf(
            textStyle?.fontSize?.takeUnless { it.isUnspecified }
                ?: if (startIcon != null) 10.sp else 14.sp
        )
    }

    // The border is drawn before padding(1dp), so the button's own shape and colors sit inside the
    // 1dp border instead of covering it. The height is applied after the padding, so 50dp is the
    // inner height.
    Button(
        modifier = modifier
            .shadow(0.dp)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            )
            .padding(1.dp)
            .height(50.dp),
        shape = shape,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = colors,
        enabled = enabled,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = if (startIcon == null) 0.dp else 16.dp,
            bottom = 0.dp
        ),
        onClick = onClick,
        content = {
            startIcon?.apply {
                // The icon is painted from the startIcon resource id and stretched to the button's
                // full inner height.
                Icon(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
                    painter = painterResource(startIcon),
                    contentDescription = null
                )
                // The 8dp gap plus the 16dp end padding set above only apply when an icon exists.
                Spacer(modifier = Modifier.width(8.dp))
            }
            val effectiveTextStyle = textStyle ?: TextStyle(fontSize = if (startIcon != null) 10.sp else 14.sp)

            Text(
                modifier = Modifier.padding(contentPadding),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                fontFamily = fontFamily ?: FontFamily(Font(R.font.ttnorms_medium)),
                style = effectiveTextStyle.copy(
                    fontSize = fontSize.value
                ),
                // Shrinks the text step by step until it fits on one line
                onTextLayout = remember(fontSize) {
                    { textLayoutResult ->
                        if (textLayoutResult.hasVisualOverflow) {
                            // Each overflowing layout cuts the size by 10 percent. Writing the
                            // state triggers a new composition and layout, which repeats until the
                            // text fits. For example, 14.sp becomes 12.6.sp and then 11.34.sp.
                            fontSize.value = fontSize.value * 0.90f
                        }
                    }
                },
                text = text
            )
        }
    )
}

/**
 * Is the fixed-size counterpart of the auto-resizing button. The label keeps its given or default
 * size and is ellipsized with no shrinking when it is too long.
 */
@Composable
fun BorderedBeymenButton(
    modifier: Modifier = Modifier,
    text: String,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle? = null,
    fontFamily: FontFamily? = null,
    enabled: Boolean = true,
    startIcon: Int? = null,
    shape: Shape = RectangleShape,
    colors: ButtonColors = rememberPrimaryButtonColors(),
    borderColor: Color = BorderColor,
    onClick: () -> Unit
) {
    // The modifier order matches the auto-resize variant: border outside, 1dp inset, then a 48dp
    // inner height. contentPadding here is applied to the text, not to the button.
    Button(
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            )
            .padding(1.dp)
            .height(48.dp),
        enabled = enabled,
        shape = shape,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = colors,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = if (startIcon == null) 0.dp else 16.dp,
            bottom = 0.dp
        ),
        onClick = onClick,
        content = {
            startIcon?.apply {
                // The icon is painted from the startIcon id and made as tall as the button's inner
                // height.
                Icon(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
                    painter = painterResource(startIcon),
                    contentDescription = null
                )
                // This fixed 8dp gap goes before the text only when an icon is shown.
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                modifier = Modifier
                    .padding(contentPadding),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                fontFamily = fontFamily ?: FontFamily(Font(R.font.ttnorms_medium)),
                style = textStyle ?: TextStyle(fontSize = if (startIcon != null) 10.sp else 14.sp),
                text = text
            )
        }
    )
}

/**
 * Shows centered 14.sp text above a 1dp underline. The whole column, including its 12dp vertical
 * padding, is the click target.
 */
@Composable
fun UnderlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Density converts the measured pixel width of the text into dp for the underline.
    val density = LocalDensity.current
    // Starts at 0.dp, so before the first text layout the underline shows only its 96dp minimum.
    val toUnderlineWidth = remember { mutableStateOf(0.dp) }

    // wrapContentWidth after fillMaxWidth centers the content and shrinks the modifiers that
    // follow to the content width. So the clickable area is only as wide as the text or underline,
    // not the full row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The layout callback is remembered per density, so it is rebuilt if the screen density
        // changes.
        DemiBold600Text(
            text = text,
            // Keeps the underline as wide as the measured text
            onTextLayout = remember(density) {
                { textLayoutResult ->
                    toUnderlineWidth.value = with(density) { textLayoutResult.size.width.toDp() }
                }
            },
            style = TextStyle(
                fontSize = 14.sp,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center
            )
        )

        // Puts a fixed 6dp gap between the text and the underline.
        Spacer(modifier = Modifier.height(6.dp))
        // The underline is at least 96dp wide. For example, text measuring 60dp gets a 96dp line,
        // while text measuring 150dp gets a 150dp line. When disabled, it is drawn at 40 percent
        // alpha.
        Box(
            modifier = Modifier
                .width(toUnderlineWidth.value.coerceAtLeast(96.dp))
                .height(1.dp)
                .background(
                    if (enabled) UnderlineColor else UnderlineColor.copy(alpha = 0.4f),
                    shape = RectangleShape
                )
        )
    }
}
