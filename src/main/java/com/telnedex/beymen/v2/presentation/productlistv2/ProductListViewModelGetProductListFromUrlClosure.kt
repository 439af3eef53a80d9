/*
 * Turns the product-list stream for one URL into UI state on the owning ProductListViewModel. The
 * class is itself a suspending function of a CoroutineScope, so it fits wherever a suspend
 * (CoroutineScope) -> Unit block is expected; the scope argument is not used. Invoking it collects
 * the repository flow until that flow ends. Loading and error results only change isLoading and
 * errorMessage. A success resets attributes, replaces the shown products and refreshes
 * page-one-only content, then sends analytics, tracks the listing and requests search ads, in that
 * order. All state lives on the view model; this class keeps only the URL.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.toGroupedContentItemList
import com.telnedex.beymen.v2.analytics.bigdata.ListingStep
import com.telnedex.beymen.v2.analytics.bigdata.ListingType
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Fetches the product list from a URL and reflects each result in the UI state.
 *
 * @param url The URL to fetch the product list from.
 */
internal class ProductListViewModelGetProductListFromUrlClosure(
    private val viewModel: ProductListViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, a new emission cancels the block still running for the previous
        // result at its next suspension point.
        viewModel.productListRepository.getListFromUrl(url).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.uiStateFlow.update { it.copy(isLoading = true, errorMessage = null) }
                }
                is NetworkResult.OnError -> {
                    // Products, filters and pages are left as they were; only the loading flag and
                    // the message change.
                    viewModel.uiStateFlow.update { it.copy(isLoading = false, errorMessage = result.message) }
                }
                is NetworkResult.OnSuccess -> {
                    // Attributes are reset before anything from the new response is written.
                    viewModel.resetAttributes()
                    viewModel.productListResponseFlow.value = result.data
                    // The cast expects a ProductListResponse or null. A null response does not
                    // skip the update below; it leaves every response-derived field null or empty.
                    val response = result.data as ProductListResponse?
                    val availableFilters = response?.filters?.filter { !it?.attributeOptionList.isNullOrEmpty() }
                    val initialCategoryId = response?.categoryID?.toString()
                    // Unlike the paginated search handler, products are replaced, not appended.
                    // selectedSubCategoryId keeps an existing selection, else the view model's
                    // categoryId, else the response's categoryID. The subtitle counts only this
                    // page: 20 products of 130 total reads "(20 / 130 Ürün)". Slider, banner and
                    // content lists come from the response only while currentPage is 1 or less.
                    // top12Ids skips ad products, takes up to 12 entries, then drops null ones, so
                    // it can hold fewer than 12. currentFacets receives the unfiltered filters.
                    viewModel.uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            products = response?.productList?.filterNotNull(),
                            filters = availableFilters ?: emptyList(),
                            customFilters = response?.customFilters,
                            subCategory = if (response?.subCategoryList.isNullOrEmpty().not()) response?.subCategoryList!!.filterNotNull()
                            else state.subCategory,
                            selectedSubCategoryId = state.selectedSubCategoryId ?: viewModel.categoryId ?: initialCategoryId,
                            category = viewModel.searchKey ?: "",
                            subTitle = "(${response?.productList?.size ?: 0} / ${response?.totalItemCount ?: 0} Ürün)",
                            sliderList = if(viewModel.uiStateFlow.value.currentPage<=1)response?.sliderList?.filterNotNull().toGroupedContentItemList()
                            else state.sliderList,
                            bannerList = if(viewModel.uiStateFlow.value.currentPage<=1)response?.bannerList ?: emptyList()
                            else state.bannerList,
                            contentList = if(viewModel.uiStateFlow.value.currentPage<=1)response?.contentList ?: emptyList()
                            else state.contentList,
                            shareLink = response?.shareLink,
                            backendOrderOption = response?.orderOption,
                            totalItemCount = response?.totalItemCount,
                            top12Ids = response?.productList?.filter { it?.isAdProduct != true }?.take(12)?.mapNotNull { it?.productId },
                            currentFacets = viewModel.getCurrentFacets(filters = response?.filters),
                            evvinixAdFilter = response?.evvinixAdFilter
                        )
                    }
                    // queryString is cleared only when this response has products; an empty result
                    // keeps it.
                    if(response?.productList.isNullOrEmpty().not())
                        viewModel.queryString = ""
                    viewModel.sendProductListAnalytics(response)
                    // Tracking reads the sort option and top12Ids from viewModel.uiState rather
                    // than from the response, and the result count falls back to 0 when
                    // totalItemCount is null.
                    viewModel.bigDataManager.trackListing(
                        userModel = viewModel.clientPreferences.user,
                        step = ListingStep.LISTING,
                        listingType = ListingType.CATEGORY,
                        sortingType = viewModel.uiState.value.selectedSortOption?.second.toString(),
                        productResultsCount = response?.totalItemCount ?: 0,
                        listingContext = response?.category.toString(),
                        top12Ids = viewModel.uiState.value.top12Ids?.filterNotNull()
                    )
                    // Fetch search ads once the product list is in
                    viewModel.getSearchAds(null)
                }
            }
        }
    }
}
