/*
 * Stores a non-big card's measured height in dp in the view model's attributeMap under the card's
 * index. It then makes that entry and its row partner's entry both hold the taller of the two
 * heights. The partner is found from the index's position in a repeating cycle of seven.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class ProductListCardProductListCardClosure4x1x1x1x2(
    private val viewModel: ProductListViewModel,
    private val density: Density,
    private val index: Int,
    private val isBig: Boolean
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Big cards are skipped entirely, so their height is never recorded or paired.
        if (!isBig) {
            val currentHeight = with(density) { coordinates.size.height.toDp() }

            // Update current item's height if it changed
            if (viewModel.attributeMap[index]?.value != currentHeight.value) {
                viewModel.attributeMap[index] = currentHeight

                // Determine the row neighbour (even remainder: +1, odd remainder: -1)
                val neighborRightIndex = when (index % 7) {
                    0 -> index + 1
                    2 -> index + 1
                    4 -> index + 1
                    6 -> null
                    1 -> index - 1
                    3 -> index - 1
                    5 -> index - 1
                    else -> null
                }

                // If neighbor exists, normalize heights
                neighborRightIndex?.let {
                    val neighbourRightSize = viewModel.attributeMap[it]
                    // If the partner has not been measured yet, nothing is equalised here; the
                    // partner's own later measurement does it.
                    if (neighbourRightSize != null) {
                        // For example, if this card measures 180dp and its partner holds 210dp,
                        // then 210 is written to both entries.
                        val maxHeight = maxOf(currentHeight, neighbourRightSize).value
                        if (viewModel.attributeMap[index]?.value != maxHeight) viewModel.attributeMap[index] =
                            maxHeight.dp
                        if (viewModel.attributeMap[it]?.value != maxHeight) viewModel.attributeMap[it] =
                            maxHeight.dp
                    }
                }
            }
        }
    }
}
