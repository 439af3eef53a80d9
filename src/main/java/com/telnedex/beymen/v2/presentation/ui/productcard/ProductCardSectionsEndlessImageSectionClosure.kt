/*
 * A layout-coordinates callback that ignores its argument and does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.ui.layout.LayoutCoordinates

internal object ProductCardSectionsEndlessImageSectionClosure : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}
