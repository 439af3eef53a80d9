/*
 * Suspend function object that keeps the pickup and package flags and calls viewCart with them.
 * Like getOrderProducts, it always passes true as the first argument.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetOrderProductsClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val isPickUp: Boolean?,
    private val isSinglePackage: Boolean,
    private val isMultipleGiftPackage: Boolean
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        impl.orderService.viewCart(true, isPickUp, isSinglePackage, isMultipleGiftPackage)
}
