/*
 * Suspend function object whose invoke fetches the payment method activity from the checkout
 * service held by impl.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetPaymentMethodClosure2(
    private val impl: PaymentOptionsRepositoryImpl
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.checkoutService.getPaymentMethodActivity()
}
