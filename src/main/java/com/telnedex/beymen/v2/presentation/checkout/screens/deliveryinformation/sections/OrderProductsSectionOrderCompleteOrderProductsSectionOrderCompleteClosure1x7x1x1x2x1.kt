/*
 * Supplies a stateless (DrawScope) -> Unit callback that fills the whole drawing area with solid
 * white, because drawRect defaults to the scope's full size.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object OrderProductsSectionOrderCompleteOrderProductsSectionOrderCompleteClosure1x7x1x1x2x1 : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(Color.White)
    }
}
