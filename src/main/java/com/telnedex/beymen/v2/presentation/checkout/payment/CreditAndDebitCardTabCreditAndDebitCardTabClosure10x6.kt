/*
 * A no-op callback; calling invoke does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

internal object CreditAndDebitCardTabCreditAndDebitCardTabClosure10x6 : () -> Unit {
    override fun invoke(): Unit = Unit
}
