/*
 * A no-op callback object whose invoke does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

internal object CreditAndDebitCardTabHandleUserStatusClosure6 : () -> Unit {
    override fun invoke() = Unit
}
