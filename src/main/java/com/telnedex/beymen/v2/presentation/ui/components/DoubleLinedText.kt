package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * A title of at most two lines on [backgroundColor], ending in an ellipsis when longer; with
 * [maxCharCount] the text is first cut to that many characters.
 */
@Composable
fun DoubleLinedText(
    text: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    backgroundColor: Color = Color.Transparent,
    color: Color = Color.Unspecified,
    maxCharCount: Int? = null
) {
    val shown = text.orEmpty().let { if (maxCharCount != null && it.length > maxCharCount) it.take(maxCharCount) + "..." else it }
    androidx.compose.material.Text(
        shown, modifier.background(backgroundColor), color = color, style = textStyle,
        maxLines = 2, overflow = TextOverflow.Ellipsis
    )
}
