/*
 * Holds one height, for the price summary, as a Compose Dp value.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.ui.unit.Dp

data class Heights(
    val priceSummaryHeight: Dp
)
