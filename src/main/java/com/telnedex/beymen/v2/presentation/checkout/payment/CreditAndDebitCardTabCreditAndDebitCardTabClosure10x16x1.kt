/*
 * A suspend callback on a CoroutineScope that calls smoothScrollTo with position 0 on the
 * ScrollState given at construction.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.foundation.ScrollState

import com.telnedex.beymen.v2.presentation.utils.smoothScrollTo

import kotlinx.coroutines.CoroutineScope

internal class CreditAndDebitCardTabCreditAndDebitCardTabClosure10x16x1(
    private val scrollState: ScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.smoothScrollTo(0)
    }
}
