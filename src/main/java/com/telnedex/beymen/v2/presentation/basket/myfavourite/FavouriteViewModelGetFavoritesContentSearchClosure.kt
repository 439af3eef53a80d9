/*
 * Builds a favourite-products search request from the view model's current sort, price, toggle,
 * paging and query state. It then collects the repository's result flow and writes each outcome
 * back into the view model. Loading and error results only change isSearchLoading, and errors are
 * also sent as a Warning event. A success replaces the favourites, filter list, counts and sort
 * options, then clears the loading flag. Every input is read once before the request is built, so
 * state changed while the flow runs does not alter this request.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class FavouriteViewModelGetFavoritesContentSearchClosure(
    private val viewModel: FavouriteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedOrder = viewModel.selectedOrder()

        val priceCodeFilter = selectedOrder?.code
        // Blank or non-numeric text becomes null, so that bound is sent as absent: "  " and "abc"
        // both give null, while "12.5" gives 12.5.
        val minPriceValue = viewModel.uiState.value.minPrice?.takeIf { it.isNotBlank() }?.toDoubleOrNull()
        val maxPriceValue = viewModel.uiState.value.maxPrice?.takeIf { it.isNotBlank() }?.toDoubleOrNull()
        val isCampaignValue = viewModel.discountProductsOnly.value
        val isNewValue = viewModel.onlyReducedPriceState.value
        val inStockValue = viewModel.inStockOnly.value
        val currentSize = viewModel.pageIndex.intValue
        val pageSizeValue = viewModel.pageSize.intValue
        val keywordText = viewModel.searchQuery()
        val selectedFilters = viewModel.selectedFilters
        val validActions = FavoriteActionTracker.getValidFavoriteActions()

        val request = FavoriteProductsRequest(
            order = priceCodeFilter,
            minPrice = minPriceValue,
            maxPrice = maxPriceValue,
            isDiscountedProducts = isCampaignValue,
            onlyReducedPrices = isNewValue,
            isTwentyFourHoursCargo = false,
            onlyInStock = inStockValue,
            queryText = keywordText,
            queryFilters = selectedFilters,
            favoriteProducts = validActions,
            storeId = 1,
            deviceType = "N",
            isFirstPageRequest = true,
            offset = currentSize,
            limit = pageSizeValue
        )

        // collectLatest cancels the handling of a previous result if a newer one arrives before it
        // finishes, so only the latest result completes its updates.
        viewModel.favouriteRepository.getFavoriteProducts(request).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.uiState.update {
                        it.copy(isSearchLoading = true)
                    }
                }
                is NetworkResult.OnError -> {
                    viewModel.uiState.update {
                        it.copy(isSearchLoading = false)
                    }

                    // The loading flag is reset before the warning is emitted, so the spinner does
                    // not stay on while the event is delivered.
                    viewModel.events.emit(
                        FavoriteEvent.Warning(result.message)
                    )
                }
                is NetworkResult.OnSuccess<*> -> {
                    viewModel.updateSearchState(viewModel.searchQuery())
                    // A null payload is allowed: the counts then fall back to 0, while isEmpty
                    // becomes false because null == 0 does not hold.
                    val data = result.data as FavoriteProductsResponse?

                    viewModel.totalCount.intValue =
                        data?.totalItemCount ?: 0
                    viewModel.isEmpty.value = data?.totalItemCount == 0
                    viewModel.productsResponse.emit(data)

                    val products = data?.products
                    // On an empty page the listed favourites are emptied, so the no-result row shows;
                    // the filters and sort options are kept.
                    if (products.isNullOrEmpty()) {
                        viewModel.favourites.clear()
                        viewModel.uiState.update {
                            it.copy(isSearchLoading = false)
                        }
                        return@collectLatest
                    }
                    viewModel.favourites.clear()
                    viewModel.favourites.addAll(products)

                    // The filter list is cleared even when the response carries no filters, and
                    // refreshFilters runs only when a filter list arrives.
                    viewModel.filterList.clear()
                    data?.filters?.let { list ->
                        viewModel.filterList.addAll(list)
                        viewModel.refreshFilters()
                    }

                    val orders = data?.productListingOrders ?: emptyList()

                    viewModel.uiState.update {
                        it.copy(
                            isSearchLoading = false,
                            sortOptions =
                                viewModel.buildSortOptions(orders),
                            favouriteList = viewModel.favourites,
                            favoriteCount =
                                data?.totalItemCount ?: 0
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
