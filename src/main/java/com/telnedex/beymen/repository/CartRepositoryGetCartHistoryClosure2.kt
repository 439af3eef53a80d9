package com.telnedex.beymen.repository

/**
 * Suspend lambda that fetches one page of cart history, capturing the repository and paging window
 * when it is built.
 */
internal class CartRepositoryGetCartHistoryClosure2(
    private val repository: CartRepository,
    private val offset: Int,
    private val limit: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = repository.cartFactory.getCartHistory(offset, limit)
}
