package com.telnedex.beymen.v2.presentation.checkout.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Counts down one second at a time and marks the payment state once zero is reached.
internal class PaymentOptionsViewModelStartCountdownClosure(
    private val model: PaymentOptionsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits countdownSeconds down to 0 inclusive, so a start of 3 yields 3, 2, 1, 0; a
        // negative start emits nothing and never finishes.
        for (second in model.countdownSeconds downTo 0) {
            model.remainingSeconds.intValue = second
            // isTimeFinished is set only on the final 0 tick, before the last delay.
            if (second == 0) model.mutablePaymentState.update { it.copy(isTimeFinished = true) }
            delay(1000L)
        }
    }
}
