/*
 * Draws a header bar over caller content and sets the colour of the hosting window's status bar.
 * The icons are tinted Color.Unspecified, so the drawables keep their own colours. The right slot
 * holds at most one element, and an icon takes precedence over text.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A screen under a header of [headerHeight] dp on [backgroundColor]: the left icon when given, the
 * title, and the right icon or else the right text when given, each with its own click; then
 * [content]. The window's status bar takes [statusBarBackgroundColor].
 */
@Composable
fun ContentWithHeader(
    modifier: Modifier = Modifier,
    title: String,
    leftIcon: Int? = null,
    rightIcon: Int? = null,
    rightText: String? = null,
    titleStyle: TextStyle = TextStyle.Default,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    onTitleClick: () -> Unit = {},
    headerHeight: Int = 56,
    backgroundColor: Color = Color.White,
    statusBarBackgroundColor: Color = Color.White,
    content: @Composable ColumnScope.() -> Unit
) {
    // The view is used only to reach its context, and through it the Activity window.
    val view = LocalView.current
    // SideEffect runs after every successful composition, so the colour is applied again on each
    // recomposition. The as? cast skips the call when the context is not itself an Activity.
    SideEffect {
        (view.context as? Activity)?.window?.statusBarColor = statusBarBackgroundColor.toArgb()
    }
    Column(modifier) {
        Box(Modifier.fillMaxWidth().height(headerHeight.dp).background(backgroundColor)) {
            // With no leftIcon there is no button, and onLeftClick is never used.
            leftIcon?.let {
                IconButton(onClick = onLeftClick, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(painterResource(it), contentDescription = null, tint = Color.Unspecified)
                }
            }
            // The title is always clickable; the default onTitleClick does nothing.
            androidx.compose.material.Text(
                title,
                Modifier.align(Alignment.Center).clickable(onClick = onTitleClick),
                style = titleStyle
            )
            // When both rightIcon and rightText are given, only the icon is shown and rightText is
            // ignored.
            if (rightIcon != null) {
                IconButton(onClick = onRightClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(painterResource(rightIcon), contentDescription = null, tint = Color.Unspecified)
                }
            } else if (rightText != null) {
                // clickable comes before padding, so the 16 dp padding is part of the tap area.
                androidx.compose.material.Text(
                    rightText,
                    Modifier.align(Alignment.CenterEnd).clickable(onClick = onRightClick).padding(16.dp),
                    style = titleStyle
                )
            }
        }
        content()
    }
}
