/*
 * Holds the share request from construction and passes it, unchanged, to the cart service's share
 * URL call when invoked.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest

internal class BasketRepositoryImplShareBasketViaLinkClosure2(
    private val impl: BasketRepositoryImpl,
    private val shareBasketRequest: ShareBasketRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.cartService.generateShareUrl(shareBasketRequest)
}
