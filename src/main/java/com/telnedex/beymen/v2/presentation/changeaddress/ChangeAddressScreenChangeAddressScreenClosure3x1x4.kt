/*
 * Fills the whole drawing area with white, because drawRect with only a colour covers the scope's
 * full size.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object ChangeAddressScreenChangeAddressScreenClosure3x1x4 : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(Color.White)
    }
}
