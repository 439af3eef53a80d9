/*
 * Stores the pixel height from the given layout coordinates into the shared buttonsHeight state,
 * so code reading that state sees the measured buttons height.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class GiftNotePageGiftNotePageClosure2x1x2x2x1(
    private val buttonsHeight: MutableIntState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        buttonsHeight.intValue = coordinates.size.height
    }
}
