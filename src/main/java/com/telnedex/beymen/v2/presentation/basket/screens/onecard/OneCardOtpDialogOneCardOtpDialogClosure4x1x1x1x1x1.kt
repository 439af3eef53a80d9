/*
 * Wraps the dismiss callback as a no-argument function that forwards each call unchanged.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

internal class OneCardOtpDialogOneCardOtpDialogClosure4x1x1x1x1x1(private val onDismiss: () -> Unit): Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }

}
