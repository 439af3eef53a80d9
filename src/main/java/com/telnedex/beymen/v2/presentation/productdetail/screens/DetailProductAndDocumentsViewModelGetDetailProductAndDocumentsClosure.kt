/*
 * Turns each NetworkResult the repository emits for one product id into an update of the view
 * model's shared state; invoke suspends until the flow completes.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class DetailProductAndDocumentsViewModelGetDetailProductAndDocumentsClosure(
        private val viewModel: DetailProductAndDocumentsViewModel,
        private val productId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutableUiState = viewModel.mutableUiState
        // update applies each copy atomically, so concurrent writers do not lose fields; the
        // loading branch only clears the error and keeps earlier data and isSuccess.
        viewModel.repository.getDetailProductAndDocuments(productId)
                .onEach { result ->
                    when (result) {
                        is NetworkResult.OnError ->
                            mutableUiState.update {
                                // Errors leave any earlier detailProductAndDocuments in place,
                                // since this copy does not touch it.
                                it.copy(isLoading = false, errorMessage = result.message, isSuccess = false)
                            }
                        is NetworkResult.OnLoading ->
                            mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                        is NetworkResult.OnSuccess ->
                            mutableUiState.update {
                                // Only this branch sets the data and sets isSuccess to true.
                                it.copy(isLoading = false, errorMessage = null, detailProductAndDocuments = result.data, isSuccess = true)
                            }
                    }
                }
                .collect()
    }
}
