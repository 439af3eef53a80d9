/*
 * Wraps a cart-history request as a suspend function object; invoking it calls
 * repository.cartFactory.getCartHistory with the offset and limit captured at construction.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartHistoryResponse
import retrofit2.Response

internal class CartRepositoryGetCartHistoryClosure2(
    private val repository: CartRepository,
    private val offset: Int,
    private val limit: Int
) : suspend () -> Response<BaseResponseModel<CartHistoryResponse>> {

    override suspend fun invoke(): Response<BaseResponseModel<CartHistoryResponse>> =
        repository.cartFactory.getCartHistory(offset, limit)
}
