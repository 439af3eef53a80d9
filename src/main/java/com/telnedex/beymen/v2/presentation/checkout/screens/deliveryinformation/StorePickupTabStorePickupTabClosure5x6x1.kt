/*
 * Does the same as StorePickupTabStorePickupTabClosure5x5x1: the root-relative y pixel position,
 * truncated to Int, goes to the billing-address scroll-position callback.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class StorePickupTabStorePickupTabClosure5x6x1(
    private val onBillingAddressScrollPositionProvider: Function1<Int, Unit>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Reports the vertical offset of the laid-out element
        onBillingAddressScrollPositionProvider(
            coordinates.positionInRoot().y.toInt(),
        )
    }
}
