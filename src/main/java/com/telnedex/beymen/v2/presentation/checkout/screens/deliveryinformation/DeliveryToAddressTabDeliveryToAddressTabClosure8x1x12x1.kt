/*
 * Forwards each billing-address scroll position unchanged to the wrapped callback, with no
 * filtering or transformation.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x12x1(
    private val onBillingAddressScrollPositionProvider: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        onBillingAddressScrollPositionProvider(position)
    }
}
