package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw callback that fills the area with white on every draw pass.
 */
internal class BeymenComposablesStartToShoppingButtonClosure2 : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(Color.White)
    }
}
