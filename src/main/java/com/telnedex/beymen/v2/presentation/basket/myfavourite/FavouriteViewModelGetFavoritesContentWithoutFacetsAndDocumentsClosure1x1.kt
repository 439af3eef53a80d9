/*
 * Handles each result of a favourites request that only refreshes the counts and custom filters.
 * Loading shows the view model's loader unless the request came from adding to the basket. An
 * error hides the loader and emits an Error event. A success hides it and stores the total item
 * count, the custom filters and the empty flag. The product list itself is not touched here.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class FavouriteViewModelGetFavoritesContentWithoutFacetsAndDocumentsClosure1x1(
    private val viewModel: FavouriteViewModel,
    private val isFromAddToBasket: Boolean
) : suspend (NetworkResult<FavoriteProductsResponse?>) -> Unit {

    override suspend fun invoke(
        result: NetworkResult<FavoriteProductsResponse?>
    ) {
        when (result) {

            is NetworkResult.OnLoading -> {
                if (!isFromAddToBasket) {
                    viewModel.showLoading()
                }
            }

            is NetworkResult.OnError -> {
                viewModel.hideLoading()

                viewModel.events.emit(
                    FavoriteEvent.Error(result.message)
                )
            }

            is NetworkResult.OnSuccess<*> -> {
                viewModel.hideLoading()

                val data = result.data as FavoriteProductsResponse?

                viewModel.uiState.update {
                    it.copy(
                        favoriteCount = data?.totalItemCount ?: 0,
                        customFilters = data?.customFilters
                    )
                }

                viewModel.totalCount.intValue =
                    data?.totalItemCount ?: 0

                // A null response leaves isEmpty false, since null == 0 does not hold.
                viewModel.isEmpty.value =
                    data?.totalItemCount == 0
            }

            else -> Unit
        }
    }
}
