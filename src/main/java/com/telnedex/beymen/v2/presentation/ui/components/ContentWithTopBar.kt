/*
 * Builds a full-size screen on ScreenBackgroundColor with a 56 dp white bar above the content.
 * Both icons are tinted PrimaryTextColor, and every tap goes to a caller lambda; it holds no
 * state.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor

/**
 * A screen whose white top bar holds the back icon, the styled [title] and, when [searchIcon] is
 * given, a search icon; [content] follows. [navigationIcon], when given, replaces the
 * [navigationIconId] drawable.
 */
@Composable
fun ContentWithTopBar(
    title: AnnotatedString,
    navigationIcon: ImageVector? = null,
    navigationIconId: Int = R.drawable.ic_back,
    searchIcon: Int? = null,
    onBackClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // Unlike Content, this Column always fills the screen and takes no caller modifier.
    Column(Modifier.fillMaxSize().background(ScreenBackgroundColor)) {
        Box(Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                // A vector, when given, takes precedence, and navigationIconId is then ignored.
                if (navigationIcon != null) {
                    Icon(navigationIcon, null, tint = PrimaryTextColor)
                } else {
                    Icon(painterResource(navigationIconId), null, tint = PrimaryTextColor)
                }
            }
            // The title is an AnnotatedString, so span styles set by the caller are kept.
            androidx.compose.material.Text(title, Modifier.align(Alignment.Center), textAlign = TextAlign.Center)
            // With no searchIcon there is no button, and onSearchClick is never used.
            if (searchIcon != null) {
                IconButton(onClick = onSearchClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(painterResource(searchIcon), null, tint = PrimaryTextColor)
                }
            }
        }
        // content runs in the Column's scope below the bar.
        content()
    }
}
