/*
 * A stateless singleton function object that can be passed wherever a DrawScope callback is
 * expected; each invocation paints one white rectangle.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the whole draw area with white. */
internal object DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetClosure2x1x3x2x1 :
    (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color.White)
    }
}
