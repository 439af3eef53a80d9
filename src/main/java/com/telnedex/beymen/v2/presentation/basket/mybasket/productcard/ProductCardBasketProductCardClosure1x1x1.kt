package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a white background behind the product card.
 */
internal object ProductCardBasketProductCardClosure1x1x1 : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Fills the whole draw area, so the card stays opaque white whatever sits behind it.
        scope.drawRect(color = Color.White)
    }
}
