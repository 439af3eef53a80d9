/*
 * Keeps two flags, whether the text is expanded and whether it overflows, and both are keyed to
 * text, so a new text starts collapsed and is measured again. Overflow is only known from the
 * layout callback, so the link appears after the first layout has reported it.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

/**
 * [text] cut to [maxLines] lines; when it is longer, a link in [textButtonStyle] under it shows
 * the whole text ([expandText]) and cuts it again ([shrinkText]).
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
    textButtonStyle: SpanStyle = SpanStyle(),
    expandText: String,
    shrinkText: String
) {
    // remember(text) resets both flags whenever the text changes.
    var expanded by remember(text) { mutableStateOf(false) }
    var overflows by remember(text) { mutableStateOf(false) }
    Column(modifier) {
        // Overflow is recorded only while collapsed. Once expanded, the full text no longer
        // overflows, and skipping the update keeps the flag true.
        androidx.compose.material.Text(
            text = text,
            style = style,
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!expanded) overflows = it.hasVisualOverflow }
        )
        // expanded is checked too, so the shrink link stays visible while the whole text is shown.
        if (overflows || expanded) {
            androidx.compose.material.Text(
                text = buildAnnotatedString { withStyle(textButtonStyle) { append(if (expanded) shrinkText else expandText) } },
                modifier = Modifier.clickable { expanded = !expanded }
            )
        }
    }
}
