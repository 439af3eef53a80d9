/*
 * Builds one favourites request from the view model's current sort, price range, toggles, search
 * text, selected filters and tracked favourite actions, then collects the repository's result
 * flow. A loading result shows the spinner. An error hides it and emits an error event. A success
 * syncs counts, the product and filter lists, the toggle states, sort options and tutorial
 * tooltips into uiState and the backing collections. Because collectLatest is used, a newer
 * emission cancels unfinished handling of the previous one.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.example.tutorialtooltip.compose.HighlightConfig
import com.example.tutorialtooltip.compose.TooltipData
import com.example.tutorialtooltip.compose.TooltipPosition
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Favori ürünleri çeker; sonuca göre listeyi, filtreleri ve tutorial ipuçlarını günceller.
internal suspend fun FavouriteViewModel.observeFavoritesContent(isFromClear: Boolean, isFromClearSearch: Boolean) {
    // Price text that is blank or does not parse becomes null: "150" is sent as 150.0, while
    // "12,5" is sent as null. Paging uses the current pageIndex and pageSize. storeId, deviceType
    // and isFirstPageRequest are fixed.
    favouriteRepository.getFavoriteProducts(
        FavoriteProductsRequest(
            order = selectedOrder()?.code,
            maxPrice = uiState.value.maxPrice?.takeIf { it.isNotBlank() }?.toDoubleOrNull(),
            minPrice = uiState.value.minPrice?.takeIf { it.isNotBlank() }?.toDoubleOrNull(),
            onlyInStock = inStockOnly.value,
            onlyReducedPrices = onlyReducedPriceState.value,
            isTwentyFourHoursCargo = false,
            isDiscountedProducts = discountProductsOnly.value,
            queryText = searchQuery(),
            queryFilters = selectedFilters,
            favoriteProducts = FavoriteActionTracker.getValidFavoriteActions(),
            storeId = 1,
            deviceType = "N",
            isFirstPageRequest = true,
            offset = pageIndex.intValue,
            limit = pageSize.intValue
        )
    ).collectLatest { result ->
        when(result) {
            is NetworkResult.OnLoading -> showLoading()
            is NetworkResult.OnError -> {
                // The spinner is hidden before the error event is emitted, so it does not stay on
                // screen behind the message.
                hideLoading()
                events.emit(FavoriteEvent.Error(result.message))
            }
            is NetworkResult.OnSuccess -> {
                // The clear events are emitted only once a successful response arrives, and both
                // can fire in the same pass.
                if (isFromClear) {
                    events.emit(FavoriteEvent.ClearFilter)
                }
                if (isFromClearSearch) {
                    events.emit(FavoriteEvent.ClearSearch)
                }
                updateSearchState(searchQuery())
                // When data is null, totalCount falls back to 0, but isEmpty becomes false because
                // null == 0 is false.
                totalCount.intValue = result.data?.totalItemCount ?: 0
                isEmpty.value = result.data?.totalItemCount == 0
                // The raw response is emitted even when it is null.
                productsResponse.emit(result.data)
                // Null products skip the rest of this block, an empty list goes to the warning
                // branch, and only a non-empty list refreshes the screen.
                if (result.data?.products != null) {
                    if (result.data?.products?.isNotEmpty() == true) {
                        // The favourites list is replaced rather than appended to, so earlier
                        // results are dropped.
                        favourites.clear()
                        favourites.addAll(
                            result.data?.products ?: listOf()
                        )

                        // filterList is emptied even when the response has no filters, but
                        // refreshFilters runs only when filters is non-null.
                        filterList.clear()
                        result.data?.filters?.let {
                            filterList.addAll(
                                it
                            )
                            refreshFilters()
                        }
                        // The flags arrive as text. Only the exact string "True" sets a toggle,
                        // and any other value, including null, turns it off.
                        inStockOnly.value = result.data?.customFilters?.onlyInStockFilterSelected == "True"
                        onlyReducedPriceState.value = result.data?.customFilters?.onlyReducedPricesFilterSelected == "True"
                        uiState.update {
                            it.copy(
                                sortOptions = buildSortOptions(result.data?.productListingOrders?: listOf()),
                                favouriteList = favourites,
                                favoriteCount = result.data?.totalItemCount?: 0,
                                customFilters = result.data?.customFilters
                            )
                        }
                        // The index starts at 1 and increases only when a tooltip is added. If
                        // only the reduced-price tooltip qualifies, its id is 1.
                        val offerResponses = mutableListOf<TooltipData>()
                        var index = 1
                        val preference = BeymenApplication.getClientPreferences()
                        val reducedPriceTutorialShown = preference.getBoolean("favoriteReducedPriceTutorialShown")
                        val filterTutorialShown = preference.getBoolean("favoriteFilterTutorialShown")
                        // This reads the customFilters value that was written into uiState just
                        // above. A tooltip is added only when the server allows its filter and the
                        // matching preference flag is false.
                        if (uiState.value.customFilters?.showOnlyInStockFilter == "True" && filterTutorialShown.not()) {
                            offerResponses.add(
                                TooltipData(
                                    id = index++,
                                    description = "Favorilerinizde sadece Stokta olan \u00fcr\u00fcnleri g\u00f6rmek i\u00e7in filtreler i\u00e7erisinde yer alan <b>\"Stokta Olan \u00dcr\u00fcnleri G\u00f6ster\"</b> \u00f6zelli\u011fimizi kullanabilirsiniz.",
                                    targetKey = "FILTER",
                                    position = TooltipPosition.BOTTOM,
                                    highlightConfig = HighlightConfig(6, 0, -46, -46, 6)
                                )
                            )
                        }
                        if (uiState.value.customFilters?.showOnlyReducedPricesFilter == "True" && reducedPriceTutorialShown.not()) {
                            offerResponses.add(
                                TooltipData(
                                    id = index++,
                                    description = "Favorilerinizde sadece Fiyat\u0131 D\u00fc\u015fen \u00dcr\u00fcnleri g\u00f6rmek i\u00e7in \u00f6zelli\u011fimizi kullanabilirsiniz.",
                                    targetKey = "REDUCED_PRICE_PRODUCT_TOGGLE",
                                    position = TooltipPosition.BOTTOM,
                                    highlightConfig = HighlightConfig(0, 0, 0, 0, 0)
                                )
                            )
                        }
                        // An empty list clears any earlier tooltips, and isShowTutorial is true
                        // only when at least one tooltip was added.
                        uiState.update {
                            it.copy(
                                stockToggleTutorials = offerResponses.toList(),
                                isShowTutorial = offerResponses.isNotEmpty()
                            )
                        }
                    } else {
                        // An empty product list produces a warning that carries result.message.
                        hideLoading()
                        events.emit(FavoriteEvent.Warning(result.message))
                    }
                }
                // This runs after every success, including when products is null.
                hideLoading()
            }
        }
    }
}
