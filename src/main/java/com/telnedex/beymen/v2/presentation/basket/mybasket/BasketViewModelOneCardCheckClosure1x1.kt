/*
 * Forwards a successful one card check payload, cast to its response type, into the view model's
 * one card check flow; loading and error results are ignored.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult

/** Handles a one card check result. */
internal class BasketViewModelOneCardCheckClosure1x1(
    private val viewModel: BasketViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {}
            is NetworkResult.OnSuccess -> {
                val data = result.data
                viewModel.mutableOneCardCheck.emit(data as OneCardCheckResponse?)
            }
            is NetworkResult.OnError -> {}
        }
    }
}
