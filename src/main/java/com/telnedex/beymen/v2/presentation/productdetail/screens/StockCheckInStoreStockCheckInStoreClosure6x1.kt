package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw lambda that fills the given DrawScope with white; nothing else is drawn.
 */
internal object StockCheckInStoreStockCheckInStoreClosure6x1 : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(Color.White)
    }
}
