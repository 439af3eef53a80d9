/*
 * Verifies the pin on request: a non-empty stored pin goes to the verify callback, while an empty
 * pin only sets the error flag and verification never runs.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.MutableState

internal class OneCardOtpDialogOneCardOtpDialogClosure4x1x1x3x1(private val onVerifyPin: (String) -> Unit, private val pin: MutableState<String>, private val errorPin: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        if (pin.value.length > 0) {
            onVerifyPin(pin.value)
        } else {
            errorPin.value = true
        }
    }
}
