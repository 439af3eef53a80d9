package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Stateless draw callback, so a single shared object serves every use. It draws a white rectangle in
 * the given scope.
 */
internal object CouponCodeScreenCouponCodeScreenClosure4x1x1x4 : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            drawRect(Color.White)
        }
    }
}
