/*
 * Applies guest favorite-list results with the same loading, error and success steps as the paged
 * member handler, writing to the same view-model state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteListResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun FavouritesViewModel.handleGuestFavoriteListResult(result: NetworkResult<*>) {
    when (result) {
        is NetworkResult.OnLoading -> mutableUiState.update {
            it.copy(
                isLoading = true,
                errorMessage = null
            )
        }
        is NetworkResult.OnError -> mutableUiState.update {
            it.copy(
                isLoading = false,
                errorMessage = result.message
            )
        }
        is NetworkResult.OnSuccess<*> -> {
            mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
            mutableFavouriteList.emit(result.data as FavouriteListResponse?)
            val data = result.data as FavouriteListResponse?
            data?.items?.let {
                // These items join the same favouriteItems list that the paged handler fills, so
                // results from both sources build up together.
                favouriteItems.addAll(it)
            }
        }
    }
}
