/*
 * Requests a banner ad for the view model's shared session id, and stores the returned ad in the
 * basket UI state. It runs as a suspend block given a coroutine scope, which it does not read.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class BasketViewModelGetBasketBannerAdClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getBannerAd(viewModel.shareSessionId()).collectLatest {
            when (it) {
                is NetworkResult.OnLoading -> {
                    // Loading and error both set errorMessage to null, so a failed banner request
                    // never shows an error, and bannerAd keeps its earlier value.
                    viewModel.mutableUiState.update { state -> state.copy(errorMessage = null) }
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update { state -> state.copy(errorMessage = null) }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update { state -> state.copy(bannerAd = it.data) }
                }
            }
        }
    }
}
