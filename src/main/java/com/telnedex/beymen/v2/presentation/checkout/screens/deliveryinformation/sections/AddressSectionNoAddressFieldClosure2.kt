/*
 * Paints the card background colour over the whole draw area.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telnedex.beymen.v2.presentation.ui.theme.cardBackground

internal class AddressSectionNoAddressFieldClosure2 : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // With no offset or size given, the rectangle spans the full scope.
        scope.drawRect(color = cardBackground)
    }
}
