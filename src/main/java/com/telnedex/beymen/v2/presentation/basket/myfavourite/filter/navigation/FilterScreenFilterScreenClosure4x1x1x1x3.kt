/*
 * Records the on-screen position and size of a product's stock toggle in the view model's UI
 * state, paired with the product code.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import kotlinx.coroutines.flow.update

internal class FilterScreenFilterScreenClosure4x1x1x1x3(private val viewModel: FavouriteViewModel) :
    (String, IntOffset, IntSize) -> Unit {

    override fun invoke(productCode: String, pos: IntOffset, size: IntSize) {
        // update applies the copy atomically and reruns the lambda if another writer changed
        // uiState in the meantime.
        viewModel.uiState.update {
            it.copy(
                stockToggleTargetPositions = it.stockToggleTargetPositions.plus(
                    Pair(
                        productCode,
                        Pair(pos, size)
                    )
                )
            )
        }
    }
}
