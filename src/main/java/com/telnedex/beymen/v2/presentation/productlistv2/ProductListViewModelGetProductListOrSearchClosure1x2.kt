/*
 * Applies one NetworkResult from a product list or search request to the UI state of a
 * ProductListViewModel, with pagination. The class is a suspend function of a NetworkResult, so it
 * can serve as a collector for a flow of results; each call handles one result. On success with a
 * non-null response, it appends or replaces products depending on currentPage. It then rewrites
 * filters, counts and page-one-only content in a single state update. After that it requests
 * search ads on page 1, clears queryString and sends analytics. When the instance was built for
 * clearing all filters, it also sets refreshing.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.toGroupedContentItemList
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Reflects each product list or search result in the UI state.
 */
internal class ProductListViewModelGetProductListOrSearchClosure1x2(
    private val viewModel: ProductListViewModel,
    private val searchKey: String?,
    private val isAllClearFilters: Boolean
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                // Loading clears any earlier errorMessage.
                viewModel.uiStateFlow.update { it.copy(isLoading = true, errorMessage = null) }
            }
            is NetworkResult.OnError -> {
                // An error leaves products and pages untouched, so a failure on a later page keeps
                // the items already shown.
                viewModel.uiStateFlow.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
            is NetworkResult.OnSuccess -> {
                // resetAttributes runs even when data is null. A null response then changes
                // nothing else, so isLoading keeps its previous value, which is true after an
                // OnLoading.
                viewModel.resetAttributes()
                val response = result.data as ProductListResponse?
                response?.let { resp ->
                    viewModel.productListResponseFlow.value = resp
                    // Null entries are dropped, so list.size and the subtitle count only real
                    // products.
                    val responseList = resp.productList?.filterNotNull() ?: emptyList()
                    // Later pages are combined with the products already shown
                    val list = if (viewModel.uiStateFlow.value.currentPage > 1) {
                        // The products already shown come first, then the new page's. With 20 new
                        // and 20 shown, the list holds 40 and the subtitle reads "(40 / 130
                        // Ürün)".
                        viewModel.uiStateFlow.value.products.orEmpty() + responseList
                    } else {
                        // Page 1 or below replaces whatever was shown before.
                        responseList
                    }
                    // Filters whose option list is null or empty are hidden; the same filtered
                    // list feeds currentFacets below.
                    val availableFilters = resp.filters?.filter { !it?.attributeOptionList.isNullOrEmpty() }
                    // The response's category id is the last fallback for selectedSubCategoryId,
                    // after an existing selection and the view model's categoryId.
                    val initialCategoryId = resp.categoryID?.toString()

                    // currentFacets is built from the new response's filters.
                    viewModel.uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            products = list,
                            filters = availableFilters ?: emptyList(),
                            customFilters = resp.customFilters,
                            subCategory = if (resp.subCategoryList.isNullOrEmpty().not()) resp.subCategoryList?.filterNotNull() ?: emptyList() else state.subCategory,
                            category = viewModel.searchKey ?: "",
                            selectedSubCategoryId = state.selectedSubCategoryId ?: viewModel.categoryId ?: initialCategoryId,
                            totalPages = resp.totalPageCount ?: 0,
                            shareLink = resp.shareLink,
                            backendOrderOption = resp.orderOption,
                            subTitle = "(${list.size} / " + (resp.totalItemCount ?: 0) + " Ürün)",
                            sliderList = if(viewModel.uiStateFlow.value.currentPage<=1)resp.sliderList?.filterNotNull().toGroupedContentItemList()
                            else state.sliderList,
                            totalItemCount = resp.totalItemCount,
                            bannerList = if(viewModel.uiStateFlow.value.currentPage<=1)resp.bannerList ?: emptyList()
                            else state.bannerList,
                            contentList = if(viewModel.uiStateFlow.value.currentPage<=1)resp.contentList ?: emptyList()
                            else state.contentList,
                            currentFacets = viewModel.getCurrentFacets(filters = availableFilters ?: emptyList()),
                            evvinixAdFilter = resp.evvinixAdFilter
                        )
                    }
                    // currentPage is read after the update. Search ads are requested only for the
                    // first page, using the constructor's searchKey rather than
                    // viewModel.searchKey, which sets category.
                    if (viewModel.uiStateFlow.value.currentPage == 1) {
                        viewModel.getSearchAds(searchKey)
                    }
                    // queryString is cleared on every non-null success, even one with no products.
                    viewModel.queryString = ""
                    viewModel.sendProductListAnalytics(resp)
                    // isAllClearFilters is fixed at construction, so every success handled by this
                    // instance requests a refresh.
                    if (isAllClearFilters) {
                        viewModel.setRefreshing(true)
                    }
                }
            }
        }
    }
}
