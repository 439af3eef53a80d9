/*
 * Appends the picked photo path to the shared photo list and clears the photo error; the next-step
 * check needs at least three photos.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x3(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(photoPath: String) {
        viewModel.productInfoState.value =
            viewModel.productInfoState.value.copy(
                photoList = viewModel.productInfoState.value.photoList + photoPath,
                errorPhoto = null
            )
    }
}
