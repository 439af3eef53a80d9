/*
 * Maps one repository NetworkResult for a favorites page onto view-model state. Loading and error
 * results change only the isLoading and errorMessage fields of mutableUiState. Success clears
 * both, emits the response to mutableFavouriteList and appends its items to favouriteItems.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteListResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Applies repository loading, error and success states to the observable UI state.
 */
internal suspend fun FavouritesViewModel.handleFavouriteContentResult(result: NetworkResult<*>) {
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
            // Clearing errorMessage here removes any message left by an earlier failed result.
            mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
            mutableFavouriteList.emit(result.data as FavouriteListResponse?)
            val data = result.data as FavouriteListResponse?
            data?.items?.let {
                // favouriteItems is only appended to, so successive pages accumulate; a null
                // response or null items list adds nothing.
                favouriteItems.addAll(it)
            }
        }
    }
}
