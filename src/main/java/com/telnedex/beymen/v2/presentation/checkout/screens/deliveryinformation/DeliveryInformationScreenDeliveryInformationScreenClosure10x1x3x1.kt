/*
 * Callback that stores each reported position in billingAddressScrollPosition, so the value lives
 * as Compose state and its readers recompose.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableIntState

internal class DeliveryInformationScreenDeliveryInformationScreenClosure10x1x3x1(
    val billingAddressScrollPosition:
    MutableIntState,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        billingAddressScrollPosition.intValue = position
    }
}
