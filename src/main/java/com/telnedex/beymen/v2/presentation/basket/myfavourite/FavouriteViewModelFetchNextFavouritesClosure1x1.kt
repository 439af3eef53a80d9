/*
 * Handles each page result of the favourites fetch. Loading sets isLoading, while error and
 * success clear all three loading flags, and an error also emits the message. On success, the
 * response's products, if present, are appended to the view model's favourites.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class FavouriteViewModelFetchNextFavouritesClosure1x1(
    private val viewModel: FavouriteViewModel
) : suspend (NetworkResult<Any?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<Any?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = true,
                        isRefreshing = false,
                        isSearchLoading = false
                    )
                }
            }

            is NetworkResult.OnError -> {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isSearchLoading = false
                    )
                }
                viewModel.events.emit(FavoriteEvent.Error(result.message))
            }

            is NetworkResult.OnSuccess -> {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isSearchLoading = false
                    )
                }
                // The cast accepts a null data value, which gives null products, and any other
                // type makes the cast throw.
                val favProducts = (result.data as FavoriteProductsResponse?)?.products

                // A null product list leaves both the favourites and the list in UI state
                // untouched. The state update here runs before the new page is appended.
                favProducts?.let { list ->
                    viewModel.uiState.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isSearchLoading = false,
                            favouriteList = viewModel.favourites
                        )
                    }
                    viewModel.favourites.addAll(list)
                }
            }
        }
    }
}
