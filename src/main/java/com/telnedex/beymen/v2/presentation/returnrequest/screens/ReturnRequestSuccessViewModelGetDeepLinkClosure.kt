/*
 * Runs as a suspend block that fetches a deep link through the view model's repository and writes
 * each network result into that view model's mutable ui state. Loading sets the flag; success and
 * error clear it and store the payload or message, leaving the other fields as they were in the
 * previous state.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class ReturnRequestSuccessViewModelGetDeepLinkClosure(
    private val viewModel: ReturnRequestSuccessViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    // Loads the deep link for the given url and mirrors each network state into the ui state.
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast holds because the view model's constructor only accepts
        // EasyReturnsRepositoryImpl.
        val flow = (viewModel.easyReturnsRepository as EasyReturnsRepositoryImpl).getDeepLinkNew(url)
        flow.collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = true) }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, deeplinkResponseModel = result.data)
                    }
                }

                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = result.message)
                    }
                }
            }
        }
    }
}
