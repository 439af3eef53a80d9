/*
 * Shared helpers for the tooltip UI: size constants that TooltipBubble uses for placement, a
 * converter that turns an HTML tooltip description into an AnnotatedString, and a modifier that
 * reports a composable's root position and size under a string key. The IntOffset and IntSize that
 * tooltipTarget reports have the same form and pixel units as TooltipBubble's targetOffset and
 * targetSize.
 */
package com.example.tutorialtooltip

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

/**
 * maxWidth and maxHeight are the balloon size that TooltipBubble's placement maths assumes; the
 * height is used only until the balloon has been measured.
 */
val maxWidth = 300.dp
val maxHeight = 150.dp
val defaultPadding = 16.dp
/**
 * defaultSpacing equals defaultPadding, so placing a balloon above a target subtracts 16dp twice.
 */
val defaultSpacing = defaultPadding
val cornerRadius = 8.dp
/**
 * TooltipBubble uses this as the minimum distance from each screen edge, not as the drawn arrow's
 * size.
 */
val arrowSize = 4.dp

/**
 * Copies the plain text of the parsed HTML into the builder, then reapplies four span types at the
 * same offsets. The indices line up because the builder's text is exactly spanned.toString(). Any
 * other span type is dropped. For "<b>Hi</b> there" the result is "Hi there" with bold over 0
 * until 2.
 */
fun htmlToAnnotatedString(html: String): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spannableText = spanned.toString()
    val builder = AnnotatedString.Builder()
    builder.append(spannableText)

    val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
    styleSpans.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        // A StyleSpan with Typeface.NORMAL matches no branch and adds nothing; nested bold and
        // italic tags yield two spans that are styled separately and combine in the result.
        when (span.style) {
            Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
            Typeface.BOLD_ITALIC -> builder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                ), start, end
            )
        }
    }

    val underlineSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
    underlineSpans.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
    }

    val strikeSpans = spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java)
    strikeSpans.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
    }

    val colorSpans = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
    colorSpans.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        // foregroundColor is a packed ARGB Int, which the Color(Int) constructor reads directly.
        builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
    }

    return builder.toAnnotatedString()
}

/**
 * Needs a composition because of remember. The lambda is remembered on the callback and the key,
 * so one instance survives recompositions unless either changes. On each global positioning pass
 * it reports the key, the top-left corner in root coordinates truncated to Int, and the laid-out
 * size in pixels.
 */
@Composable
fun Modifier.tooltipTarget(
    key: String,
    onPositionChanged: (String, IntOffset, IntSize) -> Unit
): Modifier {
    val onGloballyPositionedLambda: (LayoutCoordinates) -> Unit = remember(
        onPositionChanged,
        key
    ) {
        { coordinates ->
            val position = coordinates.localToRoot(Offset.Zero)
            onPositionChanged(
                key,
                IntOffset(position.x.toInt(), position.y.toInt()),
                coordinates.size
            )
        }
    }
    return this.onGloballyPositioned(onGloballyPositionedLambda)
}
