/*
 * Acts as a callback that drops the photo at a given position from the view model's product info
 * state.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x4(private val viewModel: RebornApplicationFormViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // filterIndexed keeps the remaining photos in order, and an index outside the list removes
        // nothing.
        viewModel.productInfoState.value = viewModel.productInfoState.value.copy(
            photoList = viewModel.productInfoState.value.photoList
                .filterIndexed { i, _ -> i != index }
        )
    }
}
