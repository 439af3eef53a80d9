package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item that only leaves an 8 dp gap.
 */
val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.padding(top = 8.dp)
    )
}

/**
 * List item that only leaves a 14 dp gap.
 */
val largeTopSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.padding(top = 14.dp)
    )
}
