package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.telnedex.beymen.v2.presentation.ui.theme.InfoLinkColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.theme.w_50_red

/**
 * A composable component that displays a title and a description in a structured column layout.
 *
 * This component provides flexibility in customizing text content and styling, making it applicable
 * in various UI contexts where titled content is needed.
 *
 * @param title The main title text to display.
 * @param description The detailed description text to display below the title.
 * @param modifier A [Modifier] instance to customize the layout and behavior of the component.
 * @param titleTextStyle The [TextStyle] to apply to the title text for styling.
 * @param descriptionTextStyle The [TextStyle] to apply to the description text for styling.
 *
 * @usage
 * Use this function to display a title and description in a column layout, with customizable styling and modifiers.
 *
 * Example:
 * ```
 * TitleAndDescription(
 *     title = "Title",
 *     description = "Description",
 *     modifier = Modifier.padding(16.dp),
 *     titleTextStyle = Typography.H5,
 *     descriptionTextStyle = Typography.BodyLarge
 * )
 * ```
 */
@Composable
internal fun TitleAndDescription(
    title: String?,
    description: String?,
    modifier: Modifier = Modifier,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
) {
    // This holds the title's measured width in pixels. It starts at 0 before the first layout
    // pass, and onGloballyPositioned updates it after every placement. Nothing in this composable
    // reads it, so the write causes no recomposition here.
    var titleWidth by remember { mutableStateOf(0) }

    // The Column is drawn with the theme's primary colour behind the 16dp padding, so that padding
    // area is filled too. Both texts use fixed colours and ignore the colour set in their style,
    // so contrast against the primary background depends on the theme. A null title or description
    // falls back to literal placeholder text instead of leaving the slot empty, so the 8dp spacing
    // between the two always stays.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display the title and record its measured width
        Text(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    titleWidth = coordinates.size.width
                },
            text = title ?: "No Title",
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = titleTextStyle
        )

        // Display the description below the title
        Text(
            text = description ?: "No Description",
            color = w_50_red,
            textAlign = TextAlign.Center,
            style = descriptionTextStyle
        )
    }
}

/** An info box: an optional leading icon, an optional [title] and the text, on [backgroundColor] inside [borderColor]. */
@Composable
fun InfoDescription(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = InfoBackgroundColor,
    textColor: Color = InfoTextColor,
    icon: Int? = null,
    iconTintColor: Color = InfoIconColor,
    borderColor: Color = Color.Transparent,
    linkColor: Color = InfoLinkColor,
    hyperlinks: List<HyperlinkData> = emptyList(),
    title: String? = null,
    titleColor: Color = InfoTextColor
) {
    Row(
        modifier.background(backgroundColor).border(1.dp, borderColor).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let {
            Icon(painterResource(it), null, Modifier.size(16.dp), tint = iconTintColor)
            Spacer(Modifier.width(8.dp))
        }
        Column {
            title?.let { Medium500Text(it, color = titleColor, fontSize = 13.sp, lineHeight = 18.sp) }
            if (hyperlinks.isEmpty()) Regular400Text(text, color = textColor, fontSize = 13.sp, lineHeight = 18.sp)
            else HyperLinkText(fullText = text, hyperLinkList = hyperlinks, linkTextColor = linkColor, fullTextColor = textColor)
        }
    }
}

/** A link inside a text: [text] as it stands in the full text; [action] gets it when tapped. */
data class HyperlinkData(val text: String?, val url: String = "", val action: (String) -> Unit = {})

/** [fullText] with each of [hyperLinkList] that it contains underlined in [linkTextColor] and clickable. */
@Composable
fun HyperLinkText(
    fullText: String,
    hyperLinkList: List<HyperlinkData>,
    modifier: Modifier = Modifier,
    linkTextColor: Color = InfoLinkColor,
    fullTextColor: Color = InfoTextColor
) {
    val linkStyle = TextLinkStyles(SpanStyle(color = linkTextColor, textDecoration = TextDecoration.Underline))
    val annotated = buildAnnotatedString {
        append(fullText)
        hyperLinkList.forEach { link ->
            val text = link.text
            val start = if (text.isNullOrEmpty()) -1 else fullText.indexOf(text)
            if (text != null && start >= 0) addLink(LinkAnnotation.Clickable(text, linkStyle) { link.action(text) }, start, start + text.length)
        }
    }
    Text(annotated, modifier, color = fullTextColor, fontSize = 13.sp, lineHeight = 18.sp)
}
