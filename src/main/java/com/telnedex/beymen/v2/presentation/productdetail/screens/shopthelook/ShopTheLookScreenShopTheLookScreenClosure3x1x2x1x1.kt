/*
 * Records each grid item's laid-out height against its row in the shared snapshot map.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Keeps the tallest measured item height for each grid row
internal class ShopTheLookScreenShopTheLookScreenClosure3x1x2x1x1(
    private val density: Density,
    private val measuredHeights: SnapshotStateMap<Int, Dp>,
    private val rowIndex: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The pixel height is converted to Dp using the screen density.
        val height = with(density) { coordinates.size.height.toDp() }
        val prev = measuredHeights[rowIndex] ?: 0.dp
        // Heights only grow. If items in a row measure 180dp and then 210dp, 210dp is kept, and a
        // smaller later measurement does not shrink it.
        measuredHeights[rowIndex] = maxOf(prev, height)
    }
}
