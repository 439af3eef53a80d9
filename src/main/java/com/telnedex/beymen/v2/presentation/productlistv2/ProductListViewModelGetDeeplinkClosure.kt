/*
 * Coroutine body that loads deeplink data for one URL and reacts to each network state. Loading
 * shows progress and clears errors. Success stores the response, copies its parameters into the
 * view model's query, search key and page type, then either stops loading for a web view or
 * refreshes products, and reports a campaign listing. An error stops loading and shows the
 * message.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.v2.analytics.bigdata.ListingStep
import com.telnedex.beymen.v2.analytics.bigdata.ListingType
import com.telnedex.beymen.v2.data.repository.ProductListRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Verilen deeplink URL'i için backend'den yönlendirme/parametre bilgisini alır;
 * gerekiyorsa ekranı günceller (web view vs arama) ve liste analitiği gönderir.
 */
internal class ProductListViewModelGetDeeplinkClosure(
    private val viewModel: ProductListViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast needs the concrete repository class, and any other implementation throws
        // ClassCastException here.
        val impl = viewModel.productListRepository as ProductListRepositoryImpl
        impl.getDeeplink(url).collectLatest { result ->
            with(viewModel) {
                when (result) {
                    is NetworkResult.OnLoading -> uiStateFlow.update {
                        it.copy(
                            isLoading = true,
                            errorMessage = null
                        )
                    }
                    is NetworkResult.OnSuccess -> {
                        // Runs on every success, even when the data or its parameters turn out to
                        // be null.
                        resetAttributes()

                        // A null payload skips the parameter branch below, but the null is still
                        // stored and analytics still fire.
                        val deeplinkData = result.data as DeeplinkResponseModel?
                        uiStateFlow.update {
                            it.copy(
                                deeplinkResponse = deeplinkData
                            )
                        }

                        val params = deeplinkData?.parameters
                        if (params != null) {
                            queryString = params.requestUrl.toString()

                            // A missing or empty title falls back to the link's searchKey.
                            searchKey = params.title
                            if (searchKey.isNullOrEmpty()) {
                                searchKey = params.searchKey.toString()
                            }
                            pageType = deeplinkData.pageType.toString()

                            // This match is case-sensitive, unlike the HomePage check, and a web
                            // view skips search text, URL parsing and refresh.
                            if (pageType == "WebView") {
                                uiStateFlow.update { it.copy(isLoading = false) }
                            } else {
                                if (pageType.equals(other = "HomePage", ignoreCase = true)) {
                                    // On the home page the link's request URL is replaced by the
                                    // last category.
                                    queryString = lastCategory.toString()
                                }
                                // These run after queryString, searchKey and pageType are set, so
                                // they see this response's values.
                                setSearchText(value = searchKey ?: "")
                                parseBaseUrl()
                                refreshProducts()
                            }
                        }

                        // Tracked on every success, web view included, using the UI state as it is
                        // now, and a missing count is sent as 0.
                        bigDataManager.trackListing(
                            userModel = clientPreferences.user,
                            step = ListingStep.LISTING,
                            listingType = ListingType.CAMPAIGN,
                            sortingType = uiState.value.selectedSortOption?.second.orEmpty(),
                            productResultsCount = uiState.value.totalItemCount ?: 0,
                            listingContext = uiState.value.title,
                            top12Ids = uiState.value.top12Ids?.filterNotNull()
                        )
                    }

                    is NetworkResult.OnError -> {
                        // Only loading and error change, while the earlier deeplink response and
                        // other fields stay.
                        uiStateFlow.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        }
                    }
                }
            }
        }
    }
}
