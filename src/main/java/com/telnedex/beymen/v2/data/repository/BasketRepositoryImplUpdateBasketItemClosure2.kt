/*
 * Holds variantId, the string quantity and the nullable isGift, and forwards all three unchanged
 * to the cart update call.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplUpdateBasketItemClosure2(
    private val impl: BasketRepositoryImpl,
    private val variantId: String,
    private val quantity: String,
    private val isGift: Boolean?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.orderService.updateCart(variantId, quantity, isGift)
}
