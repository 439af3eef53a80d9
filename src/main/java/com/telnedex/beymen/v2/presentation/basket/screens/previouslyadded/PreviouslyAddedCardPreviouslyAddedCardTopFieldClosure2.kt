/*
 * Draw callback that paints the whole DrawScope white, since drawRect with only a color defaults
 * to the scope's full size from the origin.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object PreviouslyAddedCardPreviouslyAddedCardTopFieldClosure2 : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color = Color.White)
    }
}
