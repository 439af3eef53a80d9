/*
 * Runs as a suspend block that takes a scope. It streams repository results and folds each one
 * into the view model's shared state flow.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loads the content for the given friendly URI and mirrors each network result into the UI state.
internal class ContentWebViewViewModelGetMbContentClosure(
    private val viewModel: ContentWebViewViewModel,
    private val friendlyURI: String,
    private val isAgreement: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No handler ever suspends, so collectLatest never cuts one short when a newer result
        // arrives.
        viewModel.repository.getMbContent(friendlyURI, isAgreement).collectLatest { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = true) }
                }

                is NetworkResult.OnSuccess -> {
                    // update retries its copy lambda if another writer changed the state in the
                    // meantime, so concurrent writes are not lost.
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            aboutUsModel = networkResult.data
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // Only the loading flag and the message change here, so an earlier
                    // aboutUsModel stays in place.
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = networkResult.message) }
                }
            }
        }
    }
}
