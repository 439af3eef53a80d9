/*
 * Places the measured row at the layout's top-left corner with no offset. It is the only placeable
 * this layout positions.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.ui.layout.Placeable

internal class CheckoutProductSelectableCardPlacement(
    private val rowPlaceable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            rowPlaceable.place(0, 0)
        }
    }
}
