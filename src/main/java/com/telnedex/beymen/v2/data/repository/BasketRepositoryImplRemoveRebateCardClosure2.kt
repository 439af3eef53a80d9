/*
 * Runs the rebate card removal through the held repository's imfCardService.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplRemoveRebateCardClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.imfCardService.removeImfCard()
}
