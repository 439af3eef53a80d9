package com.telnedex.beymen.v2.presentation.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Light palette passed to MaterialTheme; isLight = true means Material components treat the
 * surface as light.
 */
val colors = Colors(
    primary = Color.e,
    primaryVariant = Color.e,
    secondary = Color.c,
    secondaryVariant = ThemeSecondaryVariantColor,
    background = Color.e,
    surface = Color.e,
    error = Color.f,
    onPrimary = ThemeContentColor,
    onSecondary = Color.e,
    onBackground = ThemeContentColor,
    onSurface = ThemeContentColor,
    onError = Color.e,
    isLight = true
)

@Composable
fun BeymenAndroidTheme(
    content: @Composable () -> Unit
) {
    // Every screen under this theme reads colors, typography and shapes from these file-level
    // values.
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
