/*
 * Lays out whole screens as a fixed-height top bar stacked over caller content in a Column.
 * Content is the base: a 56 dp bar holding the navigation button, the title and the caller's
 * actions. BeymenContent only forwards to Content under other parameter names.
 * ContentWithLargeTopBarAndBackButton builds its own bar of configurable height, an optional
 * sub-header band, and a system back handler. Every title is upper-cased with the Turkish locale,
 * so "i" becomes "İ" and "ı" becomes "I".
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import java.util.Locale

/** A screen: a top bar on [topBarColor] with the back icon, the centred title and [actions] at its end, then [content] on [backgroundColor]. */
@Composable
fun Content(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ScreenBackgroundColor,
    navigationIcon: Int = R.drawable.ic_back,
    onBackClick: () -> Unit = {},
    topBarColor: Color = Color.White,
    navigationIconTint: Color = PrimaryTextColor,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so any padding it sets lies outside the coloured
    // background rather than inside it.
    Column(modifier.background(backgroundColor)) {
        // Box stacks its children, and each child is pinned to the start, the centre or the end of
        // the bar by its own align modifier.
        Box(Modifier.fillMaxWidth().height(56.dp).background(topBarColor)) {
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(navigationIcon), null, tint = navigationIconTint)
            }
            // The 56 dp padding is the same on both sides, so the title stays centred on the bar
            // even when there are no actions. Text past two lines ends in an ellipsis.
            Medium500Text(
                title.uppercase(Locale("tr", "TR")), Modifier.align(Alignment.Center).padding(horizontal = 56.dp), PrimaryTextColor, 15.sp,
                letterSpacing = 1.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2
            )
            // The actions lambda is used as this Row's content, which is why it runs in RowScope
            // and its items line up from the end of the bar.
            Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
        }
        // Content runs in the Column's scope, directly below the bar; its height is whatever the
        // caller's modifier leaves.
        content()
    }
}

/**
 * Forwards everything to Content, with onNavigationClick becoming onBackClick; navigationIconTint
 * is skipped and stays PrimaryTextColor, which is why actions and content have to be passed by
 * name.
 */
@Composable
fun BeymenContent(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ScreenBackgroundColor,
    navigationIcon: Int = R.drawable.ic_back,
    onNavigationClick: () -> Unit = {},
    topBarColor: Color = Color.White,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) = Content(title, modifier, backgroundColor, navigationIcon, onNavigationClick, topBarColor, actions = actions, content = content)

/**
 * A screen with a tall top bar: the back icon and [header] on [headerColor], [subHeader] on
 * [subHeaderColor] below it, then [content]; the system back runs [onBackPressed].
 */
@Composable
fun ContentWithLargeTopBarAndBackButton(
    header: String,
    headerColor: Color = Color.White,
    subHeader: String? = null,
    subHeaderColor: Color = Color.White,
    subHeaderStyle: TextStyle = TextStyle.Default,
    icon: Int = R.drawable.ic_back,
    headerHeight: Int = 56,
    onBackPressed: () -> Unit = {},
    onBackIconClick: () -> Unit = onBackPressed,
    content: @Composable ColumnScope.() -> Unit
) {
    // The handler is enabled by default. Because onBackIconClick defaults to onBackPressed, the
    // system back and the icon do the same thing unless the caller passes two different lambdas.
    BackHandler(onBack = onBackPressed)
    Column(Modifier.fillMaxSize()) {
        // headerHeight is a plain Int taken as dp; the default of 56 matches the bar in Content.
        Box(Modifier.fillMaxWidth().height(headerHeight.dp).background(headerColor)) {
            IconButton(onClick = onBackIconClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(icon), null, tint = PrimaryTextColor)
            }
            Medium500Text(
                header.uppercase(Locale("tr", "TR")), Modifier.align(Alignment.Center).padding(horizontal = 56.dp), PrimaryTextColor, 15.sp,
                letterSpacing = 1.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2
            )
        }
        // A null subHeader draws no band at all, but an empty string still draws a 16 dp padded
        // band.
        subHeader?.let {
            Box(Modifier.fillMaxWidth().background(subHeaderColor).padding(16.dp), contentAlignment = Alignment.Center) {
                Medium500Text(it, style = subHeaderStyle, textAlign = TextAlign.Center)
            }
        }
        content()
    }
}
