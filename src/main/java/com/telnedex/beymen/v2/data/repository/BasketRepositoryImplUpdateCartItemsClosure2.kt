/*
 * Adapts the repository's cart-item update call into a suspend function value returning its
 * result.
 */
package com.telnedex.beymen.v2.data.repository

class BasketRepositoryImplUpdateCartItemsClosure2 constructor(
    private val repository: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = repository.cartService.updateCartItems()
}
