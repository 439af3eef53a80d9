/*
 * Handles one favourite-count result. On success it clears loading and error in the shared UI
 * state and stores the count in favoriteCount, using 0 when the response or its count is null.
 * Other results are ignored.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.model.CartItemCountModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class FavouritesViewModelGetFavoriteCountClosure1x1(
    private val viewModel: FavouritesViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        if (result is NetworkResult.OnSuccess) {
            viewModel.mutableUiState.update {
                it.copy(isLoading = false, errorMessage = null)
            }
            val response = result.data as CartItemCountModel?
            viewModel.favoriteCount.intValue = response?.count ?: 0
        }
    }
}
