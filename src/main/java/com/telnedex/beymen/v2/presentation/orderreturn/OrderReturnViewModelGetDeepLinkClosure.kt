/*
 * Collects the repository's deep-link flow for one URL and writes each emission into the view
 * model's UI state. Loading sets isLoading, and success or error clears it. collectLatest cancels
 * handling of an older emission if a newer one arrives first.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class OrderReturnViewModelGetDeepLinkClosure(
    private val viewModel: OrderReturnViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getDeepLinkNew(url).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true) }

                is NetworkResult.OnSuccess -> viewModel.mutableUiState.update {
                    // Clearing the flag and storing the data in one update means observers never
                    // see loaded data while still marked loading.
                    it.copy(
                        isLoading = false,
                        deeplinkResponseModel = result.data
                    )
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update {
                    // Any earlier deeplinkResponseModel is kept; only the loading flag and
                    // errorMessage change.
                    it.copy(isLoading = false, errorMessage = result.message)
                }

            }
        }
    }
}
