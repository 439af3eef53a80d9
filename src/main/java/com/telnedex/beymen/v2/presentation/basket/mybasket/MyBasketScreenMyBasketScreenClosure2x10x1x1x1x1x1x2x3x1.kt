/*
 * Draws a horizontal divider line across the full width of the drawn area, just above its bottom
 * edge. It works as a DrawScope callback, so the size comes from whatever the caller draws on.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor

object MyBasketScreenMyBasketScreenClosure2x10x1x1x1x1x1x2x3x1 : (DrawScope) -> Unit {
    override fun invoke(
        drawScope:DrawScope,
    ) {
        with(drawScope) {
            val strokeWidth = 1.dp.toPx()
            // sp converts with the font scale as well as the density. For example, at density 2
            // and font scale 1, 2.sp is 4px, so on a 40px-tall area the line sits at y = 36.
            val y = size.height - 2.sp.toPx()
            drawLine(
                color = DividerColor,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth
            )
        }
    }
}
