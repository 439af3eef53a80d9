package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the credit tab to the view model's cardFormPositionY, which is used directly as a pixel offset.
 */
internal class PaymentOptionsScreenPaymentOptionsScreenClosure7x1(
    private val creditTabScrollState: ScrollState,
    private val viewModel: PaymentOptionsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetScroll = viewModel.cardFormPositionY.intValue
        // The one-second animation suspends until it ends or the coroutine is cancelled.
        creditTabScrollState.animateScrollTo(
            targetScroll,
            animationSpec = tween(durationMillis = 1000, delayMillis = 0)
        )
    }
}
