package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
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
            .drawBehind {
                // Draw each line of the text with a background color and underline effect
                for (i in 1..underlineLineCount) {
                    // Background rectangle for the selected text color
                    drawRect(
                        selectColor,
                        topLeft = Offset(
                            x = 0f,
                            y = size.height - (with(density) { 1.dp.toPx() - 7.sp.toPx() } * i) - (15f * (i - 1))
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
