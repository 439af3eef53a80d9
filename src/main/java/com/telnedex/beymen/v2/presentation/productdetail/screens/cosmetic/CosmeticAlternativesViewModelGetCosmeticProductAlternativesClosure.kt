/*
 * Runs one alternatives load by building a request from the product id and string list, collecting
 * the repository's result flow and mapping each result onto the view model's state. Loading clears
 * any old error but keeps earlier data. Success replaces the whole state. An error keeps earlier
 * data and stores the message.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductRequestModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class CosmeticAlternativesViewModelGetCosmeticProductAlternativesClosure(
    private val viewModel: CosmeticAlternativesViewModel,
    private val productId: Int,
    private val list: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = CosmeticProductRequestModel(productId, list)

        // collectLatest cancels a result's handler when a newer result arrives, but these handlers
        // never suspend, so each update completes.
        viewModel.repository.getCosmeticProductAlternatives(request)
            .collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        viewModel.mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoading = true,
                                errorMessage = null
                            )
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        viewModel.mutableUiState.update { currentState ->
                            CosmeticAlternativesUiState(
                                isLoading = false,
                                cosmeticProductAlternatives = result.data,
                                errorMessage = null
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        // The earlier cosmeticProductAlternatives survives this copy, so a failed
                        // reload after a success still shows the old data next to the message.
                        viewModel.mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        }
                    }
                }
            }
    }
}
