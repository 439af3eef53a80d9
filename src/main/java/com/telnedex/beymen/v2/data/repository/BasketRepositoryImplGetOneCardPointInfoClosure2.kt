/*
 * Runs the loyalty point info request through the held repository's order service.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplGetOneCardPointInfoClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.orderService.getLoyaltyPointInfo()
}
