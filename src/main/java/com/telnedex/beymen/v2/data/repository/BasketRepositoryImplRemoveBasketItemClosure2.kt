/*
 * Holds variantId and source from construction and passes both, unchanged, to the order service's
 * removal call.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplRemoveBasketItemClosure2(
    private val impl: BasketRepositoryImpl,
    private val variantId: String,
    private val source: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.orderService.removeFromCart(variantId, source)
}
