/*
 * Runs the gift card removal through the held repository's gift card service.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplRemoveGiftCardClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.giftCardService.removeGiftCard()
}
