/*
 * Fills the drawing area with the card background colour.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telnedex.beymen.v2.presentation.ui.theme.cardBackground

internal class AddressSectionMultiAddressFieldClosure5 : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The default offset and size make the rectangle cover the entire scope.
        scope.drawRect(color = cardBackground)
    }
}
