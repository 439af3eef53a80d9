/*
 * Sets the Material shapes: 4 dp rounded corners for small and medium components and square
 * corners for large ones.
 */
package com.telnedex.beymen.v2.presentation.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
