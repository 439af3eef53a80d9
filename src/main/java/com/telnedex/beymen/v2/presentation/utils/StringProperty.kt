/*
 * Groups an optional string name with font family, size and weight; only fontSize is non-null.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class StringProperty(
    val stringName: String?,
    val fontFamily: FontFamily?,
    val fontSize: TextUnit,
    val fontWeight: FontWeight?
)
