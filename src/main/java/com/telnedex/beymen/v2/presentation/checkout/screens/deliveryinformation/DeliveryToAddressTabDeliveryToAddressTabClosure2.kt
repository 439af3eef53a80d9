/*
 * A second no-op callback; invoking it changes no state.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal object DeliveryToAddressTabDeliveryToAddressTabClosure2 : () -> Unit {
    override fun invoke() = Unit
}
