/*
 * Callback that writes each reported vertical position into the given MutableIntState, replacing
 * the previous value so readers see only the latest.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableIntState

internal class DeliveryInformationScreenDeliveryInformationScreenClosure10x1x4x1(
    private val billingAddressScrollPosition: MutableIntState
) : (Int) -> Unit {
    override fun invoke(yPos: Int) {
        billingAddressScrollPosition.intValue = yPos
    }
}
