/*
 * Collects the ads flow for one request and mirrors each result into uiStateFlow. Loading sets the
 * flag and clears the old error, success stores the response, and an error stores its message;
 * both of the last two end loading.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.v2.data.model.request.GetAdsRequestModel
import com.telnedex.beymen.v2.data.repository.EvviNixSearchAdRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Loads the Evvinix ads for the list (banner, mix banners, videos) into the UI state.
 */
internal class ProductListViewModelGetSearchAdsClosure(
    private val viewModel: ProductListViewModel,
    private val request: GetAdsRequestModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the flow completes; with collectLatest, a newer result cancels the block
     * still handling an older one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.evviNixSearchAdRepository as EvviNixSearchAdRepositoryImpl).getAds(request).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.uiStateFlow.update { it.copy(searchAdLoading = true, searchAdError = null) }
                is NetworkResult.OnSuccess -> {
                    viewModel.uiStateFlow.update { it.copy(searchAdLoading = false, getAdsResponseModel = result.data) }
                    // The grid video is fetched only after the response is in the state, and only
                    // when the mix video carries a VAST URL.
                    result.data?.mixVideoResponse?.vastUrl?.let { viewModel.fetchGridVastVideoContent(it) }
                }
                is NetworkResult.OnError -> viewModel.uiStateFlow.update { it.copy(searchAdLoading = false, searchAdError = result.message) }
            }
        }
    }
}
