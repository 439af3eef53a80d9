/*
 * Selects the first tab by writing 0 to selectedTabIndex, which recomposes whatever reads that
 * state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.runtime.MutableIntState

internal class PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3x1x1(
    private val selectedTabIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.intValue = 0
    }
}
