package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Fills the whole draw area behind the item with a single color.
internal object CouponComponentsCouponItemClosure4 : (DrawScope) -> Unit {
    /**
     * With no offset or size given, drawRect starts at the top-left origin and uses the scope's
     * full size.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color.White)
    }
}
