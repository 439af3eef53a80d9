/*
 * Loads the next page of a signed-in user's favourites and appends it to the view model's list.
 * Each run first raises loadedItemCount by ten and uses the new value as the offset, with a limit
 * of ten. After the first page at offset 0, calls therefore ask for offsets 10, 20 and 30. While
 * the request runs only isPaginationLoading is set, not isLoading. An error puts its message into
 * the UI state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteListResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class FavouritesViewModelFetchNextFavouritesClosure(
    private val viewModel: FavouritesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Advance the offset by one page before requesting it
        viewModel.loadedItemCount.intValue += 10
        val offset = viewModel.loadedItemCount.intValue
        val limit = 10
        // collectLatest cancels the handling of an earlier result if the repository emits a newer
        // one first.
        viewModel.favouriteRepository.getFavoritesPage(offset, limit).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = null, isPaginationLoading = true)
                    }
                }

                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message,
                            isPaginationLoading = false
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = null, isPaginationLoading = false)
                    }
                    // A null response or null items list leaves favouriteItems unchanged.
                    val favoritesResponse = result.data as FavouriteListResponse?
                    favoritesResponse?.items?.let { favoritesData ->
                        viewModel.favouriteItems.addAll(favoritesData)
                    }

                }
            }
        }
    }
}
