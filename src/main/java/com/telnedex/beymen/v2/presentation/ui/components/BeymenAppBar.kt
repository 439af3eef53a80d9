/*
 * A stateless bar: every text, icon and click comes from the caller. The Box stacks three children
 * aligned to start, centre and end, so the title is centred on the full bar width whatever the
 * icon sizes are, and a long title can overlap the icons.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The list screens' top bar: the start icon, the centred title (a plain title with its subtitle
 * below, or a styled title in their place) with an optional icon after it, and the end icon.
 */
@Composable
fun BeymenAppBar(
    modifier: Modifier = Modifier,
    title: String?,
    subTitle: String?,
    annotatedTitle: AnnotatedString?,
    backgroundColor: Color,
    @DrawableRes titleIcon: Int?,
    @DrawableRes startIcon: Int,
    @DrawableRes endIcon: Int,
    titleStyle: TextStyle,
    onTitleClick: () -> Unit,
    onStartIconClick: () -> Unit,
    onEndIconClick: () -> Unit
) {
    Box(modifier.fillMaxWidth().height(56.dp).background(backgroundColor)) {
        IconButton(onClick = onStartIconClick, modifier = Modifier.align(Alignment.CenterStart)) {
            // Color.Unspecified keeps the drawable's own colours instead of a tint, and no content
            // description is given.
            Icon(painterResource(startIcon), null, tint = Color.Unspecified)
        }
        // The whole column is one click target, so taps on the subtitle or the title icon also
        // call onTitleClick.
        Column(
            Modifier.align(Alignment.Center).clickable { onTitleClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // annotatedTitle takes precedence when both are given, and a null title shows
                // empty text. Either title is limited to one line.
                if (annotatedTitle != null) {
                    Text(annotatedTitle, style = titleStyle, textAlign = TextAlign.Center, maxLines = 1)
                } else {
                    Text(title.orEmpty(), style = titleStyle, textAlign = TextAlign.Center, maxLines = 1)
                }
                titleIcon?.let { Icon(painterResource(it), null, tint = Color.Unspecified) }
            }
            // The subtitle appears only with the plain title; with annotatedTitle, subTitle is
            // ignored. It reuses titleStyle at 12sp and has no line limit.
            if (annotatedTitle == null) {
                subTitle?.let { Text(it, style = titleStyle.copy(fontSize = 12.sp), textAlign = TextAlign.Center) }
            }
        }
        // endIcon is required, so the end button is always shown.
        IconButton(onClick = onEndIconClick, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(painterResource(endIcon), null, tint = Color.Unspecified)
        }
    }
}
