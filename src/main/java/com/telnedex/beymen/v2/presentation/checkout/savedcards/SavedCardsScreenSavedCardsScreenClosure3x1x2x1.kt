package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Stores the measured height of the bottom buttons so the list can reserve space for them.
internal class SavedCardsScreenSavedCardsScreenClosure3x1x2x1(
    private val density: Density,
    private val bottomButtonsHeight: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Converts the pixel height to Dp with the current density, e.g. 150 px at density 3.0
        // gives 50 dp.
        val heightDp = with(density) { layoutCoordinates.size.height.toDp() }
        bottomButtonsHeight.value = heightDp
    }
}
