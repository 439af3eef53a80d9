/*
 * Animates the credit tab's scroll back to offset 0 over one second with no delay; the coroutine
 * scope it receives is unused.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

internal class PaymentOptionsScreenPaymentOptionsScreenClosure7x2(
    private val creditTabScrollState: ScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        creditTabScrollState.animateScrollTo(
            0,
            animationSpec = tween(durationMillis = 1000, delayMillis = 0)
        )
    }
}
