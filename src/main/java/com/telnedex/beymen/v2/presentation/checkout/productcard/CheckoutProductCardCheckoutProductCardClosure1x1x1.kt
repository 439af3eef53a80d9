/*
 * A draw callback that fills its whole draw area with opaque white. It holds no state, so one
 * shared instance serves every call.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CheckoutProductCardCheckoutProductCardClosure1x1x1 : (DrawScope) -> Unit {

    // Paints the card background behind its content.
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color = Color.White)
    }
}
