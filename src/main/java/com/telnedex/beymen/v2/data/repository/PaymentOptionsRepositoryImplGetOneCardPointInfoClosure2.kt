/*
 * Suspend function object whose invoke asks the order service held by impl for loyalty point info.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetOneCardPointInfoClosure2(
    private val impl: PaymentOptionsRepositoryImpl
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.orderService.getLoyaltyPointInfo()
}
