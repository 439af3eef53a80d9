/*
 * Stacks a 56dp top bar over the caller's content in one column painted containerColor. Inside the
 * bar a Box overlays the navigation icon at the start, the title centred on the whole bar width
 * and the actions row at the end; contentColor tints the icon and title.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A screen with a top bar: the navigation icon, the centred title and [actions] at the end, then [content]. */
@Composable
fun Toolbar(
    title: String,
    navigationIcon: Int,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color,
    contentColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Column has no size modifier, so its width follows its widest child; the bar itself asks
    // for full width.
    Column(Modifier.background(containerColor)) {
        Box(Modifier.fillMaxWidth().height(56.dp)) {
            IconButton(onClick = onNavigationClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(navigationIcon), null, tint = contentColor)
            }
            // The title is centred on the full bar, not on the space between icon and actions, so
            // it keeps its place whatever actions are shown.
            Medium500Text(
                title, Modifier.align(Alignment.Center), contentColor, 15.sp,
                letterSpacing = 1.sp, textAlign = TextAlign.Center
            )
            // actions run in RowScope, so callers can use Row modifiers such as weight; the row is
            // centred vertically in the bar.
            Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
        }
        // content runs in ColumnScope below the bar, so it may use weight to take the remaining
        // height.
        content()
    }
}
