/*
 * Fetches one page of basket history by offset and limit and passes the data of each successful
 * result to mutableBasketHistory, dropping loading and error results.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BasketViewModelGetBasketHistoryClosure(
    private val viewModel: BasketViewModel,
    private val offset: Int,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.repository.getBasketHistory(offset, limit)
        // collectLatest keeps running until the repository flow completes, so invoke returns only
        // then.
        flow.collectLatest { result ->
            if (result !is NetworkResult.OnLoading &&
                result !is NetworkResult.OnError &&
                result is NetworkResult.OnSuccess
            ) {
                viewModel.mutableBasketHistory.emit(result.data)
            }
        }
    }
}
