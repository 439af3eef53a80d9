package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.layout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.TextUnit
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.theme.Cl_00707D
import com.telnedex.beymen.v2.presentation.ui.theme.Typography

/**
 * A composable function that displays text with a colored background and an underline effect.
 *
 * This component is designed to highlight important text with a background color and an underline underneath,
 * similar to a highlighter effect. It is particularly useful for emphasizing content within a UI.
 *
 * @param modifier A [Modifier] instance for customizing the layout and behavior of the text field.
 * @param selectColor The background color of the text, defaulting to `Cl_00707D`.
 * @param underlineLineCount The number of lines affected by the underline effect, defaulting to `1`.
 * @param underlineColor The color of the underline effect, defaulting to `Color.Transparent`.
 * @param text The text content to display, formatted as an [AnnotatedString].
 * @param style The text styling attributes such as font size and weight, defaulting to `Typography.bodyMedium`.
 * @param onClick A lambda function that triggers the onClick of the text.
 *
 * @usage Use this composable to create a text field with a background color and an underline effect.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
internal fun BeymenUnderLineText(
    modifier: Modifier = Modifier,
    selectColor: Color = Cl_00707D,
    underlineLineCount: Int = 1,
    underlineColor: Color = Color.Transparent,
    text: AnnotatedString,
    style: TextStyle = Typography.bodyMedium,
    onClick: () -> Unit = {},
) {
    // BoxWithConstraints to handle the drawing and layout of background and underline
    BoxWithConstraints(
        modifier = modifier
            .wrapContentSize()
            .clickable(onClick = onClick)
            .drawBehind {
                // Draw each line of the text with a background color and underline effect
                for (i in 1..underlineLineCount) {
                    // Background rectangle for the selected text color
                    drawRect(
                        selectColor,
                        topLeft = Offset(
                            x = 0f,
                            y = size.height - (with(density) { 7.sp.toPx() - 1.dp.toPx() } * i) - (15f * (i - 1))
                        ),
                        size = Size(
                            width = size.width,
                            height = with(density) { 18f }
                        )
                    )

                    // Underline effect below the background
                    drawRect(
                        underlineColor,
                        topLeft = Offset(
                            x = 0f,
                            y = size.height - (with(density) { 5.dp.toPx() } * i) - (with(density) { 2.dp.toPx() * i } - (7f * i))
                        ),
                        size = Size(
                            width = size.width,
                            height = with(density) { 6.dp.toPx() }
                        )
                    )
                }
            }
    ) {
        // Display the text inside the BoxWithConstraints
        Text(text = text, style = style)
    }
}

/** Text in the app's ttnorms_regular face at font weight 400. */
@Composable
fun Regular400Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = FontWeight(400),
    fontFamily: FontFamily? = FontFamily(Font(R.font.ttnorms_regular, FontWeight(400))),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/** Text in the app's ttnorms_normal face at font weight 450. */
@Composable
fun Normal450Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = FontWeight(450),
    fontFamily: FontFamily? = FontFamily(Font(R.font.ttnorms_normal, FontWeight(450))),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/** Text in the app's ttnorms_medium face at font weight 500. */
@Composable
fun Medium500Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = FontWeight(500),
    fontFamily: FontFamily? = FontFamily(Font(R.font.ttnorms_medium, FontWeight(500))),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/** Text in the app's ttnorms_demibold face at font weight 600. */
@Composable
fun DemiBold600Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = FontWeight(600),
    fontFamily: FontFamily? = FontFamily(Font(R.font.ttnorms_demibold, FontWeight(600))),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/** The design system's plain text: the app's regular face. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = FontWeight(400),
    fontFamily: FontFamily? = FontFamily(Font(R.font.ttnorms_regular, FontWeight(400))),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/**
 * A line `thickness` high across the width; where the caller gives it only a height above that (a divider between
 * the items of a row), a line `thickness` wide of that height.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = DividerColor, thickness: Dp = 1.dp) =
    androidx.compose.foundation.layout.Box(modifier.layout { measurable, constraints ->
        val line = thickness.roundToPx()
        val vertical = constraints.hasFixedHeight && !constraints.hasFixedWidth && constraints.maxHeight > line
        val width = if (vertical) line else if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else line
        val placeable = measurable.measure(Constraints.fixed(constraints.constrainWidth(width), constraints.constrainHeight(height)))
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }.background(color))

@Composable
fun BeymenDivider(modifier: Modifier = Modifier, color: Color = DividerColor) = Divider(modifier, color)
