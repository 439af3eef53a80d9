/*
 * Factory that returns a new Boolean MutableState set to false on each call, so separate calls
 * never share a value.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DeliveryInformationScreenDeliveryInformationScreenHasShownInitialFastDeliveryNotificationClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
