/*
 * Subscribes to the repository's one card point info stream and pushes each successful payload
 * into the view model's point info flow. Loading and error results are dropped without touching
 * the UI state.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the one card point info and forwards successful results. */
internal class BasketViewModelGetOneCardPointInfoClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished emit once a newer result arrives.
        viewModel.repository.getOneCardPointInfo().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {}
                is NetworkResult.OnSuccess -> viewModel.mutablePointInfo.emit(result.data)
                is NetworkResult.OnError -> {}
            }
        }
    }
}
