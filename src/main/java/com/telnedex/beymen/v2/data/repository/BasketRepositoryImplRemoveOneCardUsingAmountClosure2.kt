/*
 * Runs the one-card removal through the held repository's one-card service.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplRemoveOneCardUsingAmountClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.oneCardService.removeOneCard()
}
