package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list item that only adds a spacer with 8dp top padding.
val cosmeticAlternativesLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(top = 8.dp))
}
