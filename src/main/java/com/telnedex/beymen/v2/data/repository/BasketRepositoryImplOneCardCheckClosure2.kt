/*
 * Runs the one-card check as a no-argument suspend call through the order service.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplOneCardCheckClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.orderService.checkOneCard()
}
