/*
 * A suspend callback that scrolls its ScrollState, via smoothScrollTo, to the view model's
 * cardFormPositionY value.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.foundation.ScrollState

import com.telnedex.beymen.v2.presentation.utils.smoothScrollTo

import kotlinx.coroutines.CoroutineScope

internal class CreditAndDebitCardTabCreditAndDebitCardTabClosure10x7x2(
    private val scrollState: ScrollState,
    private val viewModel: PaymentOptionsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is read on each call, so the most recently stored position is used.
        scrollState.smoothScrollTo(viewModel.cardFormPositionY.intValue)
    }
}
