/*
 * Suspend function object that keeps an order id and a guest-checkout flag, and fetches that
 * order's detail from the checkout service when invoked.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetOrderDetailClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val orderId: String,
    private val isGuestCheckout: Boolean
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.checkoutService.getOrderDetail(orderId, isGuestCheckout)
}
