/*
 * Holds the favourites list and every search, sort, price, flag and filter choice as Compose or
 * flow state, and turns that state into one FavoriteProductsRequest whenever a load runs, so a
 * change must be written before the request is built. Loads go through the repository's flows with
 * collectLatest and hand each result to a callback object. Paging moves an item offset forward by
 * the page size, while search and refresh put it back to zero. Filter editing first marks options
 * unchecked, and refreshFilters then drops them.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.request.favorite.FavoriteProductsRequest
import com.telnedex.beymen.v2.data.model.request.favorite.RemoveFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.model.response.favorite.Filter
import com.telnedex.beymen.v2.data.model.response.favorite.ProductListingOrder
import com.telnedex.beymen.v2.data.model.usecase.RemoveFavoriteUseCase
import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.repository.FavouriteRepositoryImpl
import com.telnedex.beymen.v2.data.service.ServiceFavorite
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.manager.backinstock.BackInStockManager
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the signed-in favourites screen, its search, sort, filter and edit pages. The list is
 * paged by offset (pageIndex) and limit (pageSize); filters are kept per attribute display name.
 */
@HiltViewModel
class FavouriteViewModel @Inject constructor(
    favouriteRepository: FavouriteRepositoryImpl,
    val serviceFavorite: ServiceFavorite,
    val removeFavoriteUseCase: RemoveFavoriteUseCase,
    val bigDataManager: BigDataManager,
    val backInStockManager: BackInStockManager
) : ViewModel() {
    /**
     * Injected as the implementation but kept under the FavouriteRepository type, so code here
     * reaches only the interface.
     */
    val favouriteRepository: FavouriteRepository = favouriteRepository

    val uiState = MutableStateFlow(FavouriteUiState())
    /**
     * No replay and one slot of extra buffer: an event emitted while no one collects is lost, and
     * tryEmit succeeds while the slot is free even if the collector is busy.
     */
    val events = MutableSharedFlow<FavoriteEvent>(extraBufferCapacity = 1)

    /**
     * The list the screen draws; updateFavourites drops entries from it by productId, and refresh
     * clears it.
     */
    val favourites = mutableStateListOf<FavProduct>()
    val totalCount = mutableIntStateOf(0)
    val isEmpty = mutableStateOf(false)
    /** True while the server reports no favourites for the current query, including before the first load. */
    val isInitialLoad = derivedStateOf { totalCount.intValue == 0 }
    val productsResponse = MutableStateFlow<FavoriteProductsResponse?>(null)

    val filterList = mutableStateListOf<Filter>()
    /**
     * A var, so the whole map can be swapped. Keys are attribute display names, and each value
     * lists that attribute's options; selectedFilters reads it, and the edit methods below change
     * it.
     */
    var editedAttributes = SnapshotStateMap<String, SnapshotStateList<AttributeOption>>()
    val attributeOptions = mutableStateListOf<AttributeOption>()
    val selectedIds = mutableStateListOf<String>()
    val selectedItems = mutableStateListOf<FavProduct>()
    val selectedFilterUrlState = mutableStateOf("")
    /**
     * Null means no sort, which sends a null order code.
     */
    val sortOrderState = mutableStateOf<ProductListingOrder?>(null)

    /**
     * These three flags fill onlyReducedPrices, isDiscountedProducts and onlyInStock of the
     * request.
     */
    val onlyReducedPriceState = mutableStateOf(false)
    val discountProductsOnly = mutableStateOf(false)
    val inStockOnly = mutableStateOf(false)

    /**
     * An item offset, not a page number: it is sent as offset, and each fetchNextFavourites adds
     * pageSize, so 0 becomes 20, then 40.
     */
    val pageIndex = mutableIntStateOf(0)
    val pageSize = mutableIntStateOf(20)
    /**
     * Null until a query is set; searchQuery reads null as an empty string.
     */
    val searchQueryChanged = MutableStateFlow<String?>(null)
    var initialized = false

    /** Option friendly URLs of the chosen filters, sent as the request's query filters. */
    val selectedFilters: List<String>
        get() = editedAttributes.values.flatten().filter { it.isChecked != false }.mapNotNull { it.friendlyUrl }

    fun start() {
        viewModelScope.launch(block = FavouriteViewModelStartClosure(this))
    }

    fun searchQuery(): String = searchQueryChanged.value.orEmpty()

    /**
     * The offset goes back to 0 before the search runs, so the new query starts from the first
     * item rather than from the offset reached before.
     */
    fun updateSearchQueryText(text: String) {
        searchQueryChanged.value = text
        pageIndex.intValue = 0
        getFavoritesContentSearch()
    }

    /** Records the query that the shown results were loaded for. */
    fun updateSearchState(query: String) {
        searchQueryChanged.value = query
    }

    fun selectedOrder(): ProductListingOrder? = sortOrderState.value

    fun selectedFilterUrl(): String = selectedFilterUrlState.value

    /**
     * Orders without a display name are dropped, so positions can shift: for orders A, unnamed and
     * C the result holds two names, and index 1 means C, not the second order.
     */
    fun buildSortOptions(orders: List<ProductListingOrder>): List<String> = orders.mapNotNull { it.displayName }

    fun showLoading() = updateLoading(true)

    fun hideLoading() = updateLoading(false)

    fun updateLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }

    /** Starts the list over from the first page; the next fetch replaces the products. */
    fun refresh() {
        pageIndex.intValue = 0
        favourites.clear()
    }

    fun applyFilters(isFromClear: Boolean = false, isFromClearSearch: Boolean = false) {
        // Each call starts its own coroutine; both flags pass straight through to
        // observeFavoritesContent.
        viewModelScope.launch { observeFavoritesContent(isFromClear, isFromClearSearch) }
    }

    /** Loads the first page and publishes the cart count. */
    fun loadFavourites() {
        applyFilters()
        // Started as a second coroutine beside the filter load; neither waits for the other.
        viewModelScope.launch { observeBasketItemCount() }
    }

    fun fetchNextFavourites() {
        // The offset moves before the request is built, so the request already carries the next
        // slice: with pageSize 20, offset 0 becomes 20, and the request asks for items 20 to 39 as
        // a not-first page.
        pageIndex.intValue += pageSize.intValue
        viewModelScope.launch {
            // collectLatest cancels a result handler still running when the flow emits again, so
            // only the newest result is sure to be handled to the end.
            favouriteRepository.getFavoriteProducts(favoriteProductsRequest(isFirstPage = false))
                .collectLatest(FavouriteViewModelFetchNextFavouritesClosure1x1(this@FavouriteViewModel))
        }
    }

    fun getFavoritesContentSearch() {
        viewModelScope.launch(block = FavouriteViewModelGetFavoritesContentSearchClosure(this))
    }

    /** Refreshes only the counts and custom filters, without products or facets. */
    fun getFavoritesContentWithoutFacetsAndDocuments(isFromAddToBasket: Boolean) {
        viewModelScope.launch {
            // includeDetails false turns off both facets and documents; the request still counts
            // as a first page and keeps the current offset.
            favouriteRepository.getFavoriteProducts(favoriteProductsRequest(includeDetails = false))
                .collectLatest(FavouriteViewModelGetFavoritesContentWithoutFacetsAndDocumentsClosure1x1(this@FavouriteViewModel, isFromAddToBasket))
        }
    }

    /**
     * Built from state at call time. A price that is null, blank or not a number becomes null, so
     * 150 is sent as 150.0 and abc sends no bound.
     */
    private fun favoriteProductsRequest(isFirstPage: Boolean = true, includeDetails: Boolean = true) = FavoriteProductsRequest(
        order = selectedOrder()?.code,
        maxPrice = uiState.value.maxPrice?.takeIf { it.isNotBlank() }?.toDoubleOrNull(),
        minPrice = uiState.value.minPrice?.takeIf { it.isNotBlank() }?.toDoubleOrNull(),
        onlyReducedPrices = onlyReducedPriceState.value,
        onlyInStock = inStockOnly.value,
        isDiscountedProducts = discountProductsOnly.value,
        queryText = searchQuery(),
        queryFilters = selectedFilters,
        favoriteProducts = FavoriteActionTracker.getValidFavoriteActions(),
        isFirstPageRequest = isFirstPage,
        includeFacets = includeDetails,
        includeDocuments = includeDetails,
        limit = pageSize.intValue,
        offset = pageIndex.intValue
    )

    fun checkSearchQueryText() {
        viewModelScope.launch(block = FavouriteViewModelCheckSearchQueryTextClosure(this))
    }

    fun clearSearch(scrollState: LazyListState? = null) {
        // Three launches in this order, none waiting for the one before; the filter load is told
        // it comes from clearing the search.
        checkSearchQueryText()
        onClear(scrollState)
        applyFilters(isFromClearSearch = true)
    }

    fun onClear(scrollState: LazyListState?) {
        viewModelScope.launch(block = FavouriteViewModelOnClearClosure(scrollState))
    }

    /**
     * Each result is cast to NetworkResult<Any?> before the handler sees it; the annotation
     * silences the unchecked-cast warning of that cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun addToBasketAll(request: OnlineGMCProductRequest) {
        viewModelScope.launch {
            favouriteRepository.addMultipleToCart(request).collectLatest {
                FavouriteViewModelAddToBasketAllClosure1x1(this@FavouriteViewModel, request).invoke(it as NetworkResult<Any?>)
            }
        }
    }

    fun deleteFavourites(list: List<Int>, isFromAddToBasket: Boolean) {
        viewModelScope.launch {
            // The ids are wrapped as given into one removal request; the handler also gets the
            // list and the add-to-basket flag.
            favouriteRepository.removeFavorite(RemoveFavoriteRequestModel(list))
                .collectLatest(FavouriteViewModelDeleteFavouritesClosure1x1(this@FavouriteViewModel, list, isFromAddToBasket))
        }
    }

    /**
     * By default, variantId is that of the first size marked selected. It is null when sizes is
     * null or no size has isSelected true, for example two sizes marked null and false.
     */
    fun removeFromFavourite(
        item: FavProduct,
        variantId: Int? = item.sizes?.firstOrNull { it.isSelected == true }?.variantId,
        isFromAddToBasket: Boolean = false
    ) {
        viewModelScope.launch(block = FavouriteViewModelRemoveFromFavouriteClosure(item, this, variantId, isFromAddToBasket))
    }

    fun removeFromFavouriteWithEvents(item: FavProduct, variantId: Int?) {
        viewModelScope.launch(block = FavouriteViewModelRemoveFromFavouriteWithEventsClosure(item, this, variantId))
    }

    /** After a removal the server counts are read again; the local list is already updated. */
    fun markRemoved(item: FavProduct) {
        uiState.update { it.copy(favouriteList = favourites) }
        // The count refresh is always passed isFromAddToBasket true, whatever removed the item.
        getFavoritesContentWithoutFacetsAndDocuments(isFromAddToBasket = true)
    }

    fun updateFavourites(remove: List<FavProduct>, isLoading: Boolean) {
        // Matching is by productId alone, so every entry sharing an id goes: removing product 7
        // drops both of two entries with id 7, whatever else differs.
        favourites.removeAll { favourite -> remove.any { it.productId == favourite.productId } }
        // The snapshot list object itself is stored in uiState, not a copy.
        uiState.update { it.copy(isLoading = isLoading, favouriteList = favourites) }
    }

    fun reportItemBounds(offset: IntOffset, size: IntSize, key: String) {
        // Bounds are kept per key; reporting the same key again replaces its offset and size.
        uiState.update { it.copy(targetPositions = it.targetPositions + (key to Pair(offset, size))) }
    }

    fun updateAttributeOptions(options: List<AttributeOption>) {
        attributeOptions.clear()
        attributeOptions.addAll(options)
    }

    fun updateSelection(id: String, isSelected: Boolean) {
        // The flag is the current selection, so the call toggles: true removes the id, false adds
        // it.
        if (isSelected) selectedIds.remove(id) else selectedIds.add(id)
    }

    /** Marks an edited option as removed (isChecked false) or kept; refreshFilters drops removed ones. */
    fun updateOption(id: String, remove: Boolean) {
        // Every group is scanned, since the id may sit under any attribute name; remove true sets
        // isChecked false, and remove false sets it true.
        editedAttributes.values.forEach { options ->
            options.replaceAll { if (it.id == id) it.copy(isChecked = !remove) else it }
        }
    }

    fun removeFromEditedFilters(name: String, id: String) {
        // Only the named group is touched, and an unknown name changes no group, yet the id is
        // taken out of selectedIds in any case.
        editedAttributes[name]?.removeIf(FavouriteViewModelRemoveFromEditedFiltersItemClosure(id))
        selectedIds.remove(id)
    }

    /** Drops the options unchecked while editing, with their ids, and the groups left empty. */
    fun refreshFilters() {
        // Only options whose isChecked is exactly false count as removed; a null isChecked counts
        // as kept, and an option without an id adds nothing to the set.
        val uncheckedIds = editedAttributes.values.flatten().filter { it.isChecked == false }.mapNotNull { it.id }.toSet()
        selectedIds.removeIf(FavouriteViewModelRemoveEditedFilterItemClosure(uncheckedIds))
        editedAttributes.values.forEach { it.removeIf(FavouriteViewModelRemoveEditedFilterItemClosure2x1) }
        // Groups emptied by the step before are removed whole, so a group whose only option was
        // unchecked no longer appears.
        editedAttributes.entries.removeAll { it.value.isEmpty() }
    }

    fun onMinPriceChange(value: String) {
        uiState.update { it.copy(minPrice = value) }
    }

    fun onMaxPriceChange(value: String) {
        uiState.update { it.copy(maxPrice = value) }
    }

    /** A bound outside the range the server offers is cleared. */
    fun validateMinPrice() {
        val min = uiState.value.customFilters?.priceFilter?.min?.toDoubleOrNull() ?: return
        // No check runs when the server gives no parseable minimum or the entry is not a number.
        // With a minimum of 100, an entry of 50 is cleared to an empty string, and 120 stays.
        if ((uiState.value.minPrice?.toDoubleOrNull() ?: return) < min) onMinPriceChange("")
    }

    fun validateMaxPrice() {
        val max = uiState.value.customFilters?.priceFilter?.max?.toDoubleOrNull() ?: return
        // Mirrors the minimum check: with a maximum of 5000, an entry of 6000 is cleared, and 4000
        // stays.
        if ((uiState.value.maxPrice?.toDoubleOrNull() ?: return) > max) onMaxPriceChange("")
    }
}
