package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Fills the whole area behind the coupon code section with a single rectangle.
internal class CouponCodeSectionCouponCodeSectionClosure2 : (DrawScope) -> Unit {
    /**
     * The rectangle has no size or offset, so it covers the full bounds of the DrawScope it
     * receives.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color = Color.White)
    }
}
