/*
 * Handles a new pin entry by clearing the pin error flag first and then storing the entered text
 * as the current pin.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.MutableState

internal class OneCardOtpDialogOneCardOtpDialogClosure4x1x1x2x1(private val errorPin: MutableState<Boolean>, private val pin: MutableState<String>): Function1<String, Unit> {
    override fun invoke(newPin: String) {
        errorPin.value = false
        pin.value = newPin
    }
}
