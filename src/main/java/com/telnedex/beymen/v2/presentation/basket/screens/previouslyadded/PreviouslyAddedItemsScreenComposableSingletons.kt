/*
 * Shared item content for lazy lists that shows one indeterminate CircularProgressIndicator tinted
 * with the theme's progressColor.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.ui.theme.progressColor

val progressItemLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(color = progressColor)
}
