/*
 * Factory that returns a new MutableIntState starting at 0 on each call; writes to one instance do
 * not reach the others.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object DeliveryInformationScreenDeliveryInformationScreenSelectedTabIndexClosure2 : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
