/*
 * Resends the pin through the callback and only afterwards sets restartRemainingTime to true, so
 * the resend is always requested first.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.MutableState

internal class OneCardOtpDialogOneCardOtpDialogClosure4x1x1x4x1(private val restartRemainingTime: MutableState<Boolean>, private val onResendPin: () -> Unit): Function0<Unit> {
    override fun invoke() {
        onResendPin()
        restartRemainingTime.value = true
    }
}
