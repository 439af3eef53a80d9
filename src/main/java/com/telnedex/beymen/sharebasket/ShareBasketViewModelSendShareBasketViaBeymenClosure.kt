/*
 * When invoked, sends the captured request through the repository's Beymen path and posts the
 * wrapped result to shareBasketResult.
 */
package com.telnedex.beymen.sharebasket

import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import kotlinx.coroutines.CoroutineScope

internal class ShareBasketViewModelSendShareBasketViaBeymenClosure(
    private val model: ShareBasketViewModel,
    private val shareBasketRequest: ShareBasketRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue can be called off the main thread; observers receive the value on the main
        // thread.
        model.shareBasketResult.postValue(model.shareBasketRepository.sendShareBasketViaBeymen(shareBasketRequest))
    }
}
