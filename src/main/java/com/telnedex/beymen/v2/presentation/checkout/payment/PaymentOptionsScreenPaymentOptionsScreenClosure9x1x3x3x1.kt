/*
 * Selects the second tab by writing 1 to selectedTabIndex, which recomposes whatever reads that
 * state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.runtime.MutableIntState

internal class PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3x3x1(
    private val selectedTabIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.intValue = 1
    }
}
