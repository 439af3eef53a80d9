/*
 * Handles one price summary result: a success is forwarded as a list of cart summaries, an error's
 * message goes into the UI state, and loading does nothing.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/** Handles a price summary result. */
internal class BasketViewModelGetPriceSummaryClosure1x1(
    private val viewModel: BasketViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {}
            is NetworkResult.OnSuccess -> {
                val data = result.data
                // The payload arrives untyped, so it is cast; a null payload is emitted as null.
                viewModel.mutableCartSummaries.emit(data as List<CartSummaryModel>?)
            }
            is NetworkResult.OnError -> {
                viewModel.mutableUiState.update { it.copy(errorMessage = result.message) }
            }
        }
    }
}
