/*
 * Layout callback: takes the element's y position relative to the root in pixels, truncates it to
 * Int and passes it to the billing-address scroll-position callback.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class StorePickupTabStorePickupTabClosure5x5x1(
    private val onBillingAddressScrollPositionProvider: Function1<Int, Unit>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Reports the vertical offset of the laid-out element
        onBillingAddressScrollPositionProvider(
            coordinates.positionInRoot().y.toInt(),
        )
    }
}
