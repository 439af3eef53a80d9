/*
 * Builds a light Material color set and applies it, together with the shared typography and
 * shapes, through BeymenAndroidTheme. AppTheme and Theme only forward their content to it. Spacing
 * values are not part of MaterialTheme and are read from the BeymenTheme object instead.
 */
package com.telnedex.beymen.v2.presentation.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val colors = Colors(
    primary = Color.White,
    primaryVariant = Color.White,
    secondary = Color.Gray,
    secondaryVariant = ThemeSecondaryVariantColor,
    background = Color.White,
    surface = Color.White,
    error = Color.Red,
    onPrimary = ThemeContentColor,
    onSecondary = Color.White,
    onBackground = ThemeContentColor,
    onSurface = ThemeContentColor,
    onError = Color.White,
    isLight = true
)

@Composable
fun BeymenAndroidTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

@Composable
fun AppTheme(content: @Composable () -> Unit) = BeymenAndroidTheme(content)

@Composable
fun Theme(content: @Composable () -> Unit) = BeymenAndroidTheme(content)

class Dimens(val verySmallSpace: Dp = 4.dp)

object BeymenTheme {
    // A single Dimens instance with the default 4 dp spacing, shared by every screen and not
    // provided through composition.
    val dimens = Dimens()
}
