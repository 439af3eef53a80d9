/*
 * Holds a default Material 2 typography for the app theme, a default Material 3 type scale, and
 * title text size and letter spacing.
 */
package com.telnedex.beymen.v2.presentation.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

val typography = Typography()

// Material 3 type scale, read as Typography.bodyMedium
@get:JvmName("getMaterial3Typography")
val Typography = androidx.compose.material3.Typography()

val TitleTextSize = 20.sp
val TitleLetterSpacing = 0.02.em
