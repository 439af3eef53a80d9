package com.telnedex.beymen.v2.presentation.ui.theme

import androidx.compose.material.Typography

/**
 * Material default typography with no overrides.
 */
val typography = Typography()
