/*
 * Removes the point-paid card through the repository flow and passes each emitted result to a
 * handler built on the same view model.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Puanla kullanılan kartı sepetten kaldırır ve sonuçları toplayıcıya iletir.
 */
class BasketViewModelRemoveOneCardUsingPointClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels unfinished handling of a result as soon as a newer one arrives.
        viewModel.repository.removeOneCardUsingAmount().collectLatest(
            BasketViewModelRemoveOneCardUsingPointClosure1x1(viewModel)
        )
    }
}
