/*
 * Runs the seller-question request and turns each emitted network result into an update of the
 * view model's UI state. Collection suspends until the repository flow completes, so the last
 * result seen decides the final state.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import com.telnedex.beymen.v2.data.model.response.request.AskSellerQuestionRequestModel
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Sends the seller question and mirrors the request state into the UI state
internal class AskTheSellerViewModelCreateSellerQuestionClosure(
    private val viewModel: AskTheSellerViewModel,
    private val askSellerQuestionRequestModel: AskSellerQuestionRequestModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast needs the view model's repository to be the concrete implementation, which the view
     * model's constructor always supplies.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as AskTheSellerRepositoryImpl).createSellerQuestion(askSellerQuestionRequestModel)
            .collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        // Loading clears any earlier error but leaves isSuccess as it was.
                        viewModel.mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoading = true,
                                errorMessage = null
                            )
                        }
                    }
                    is NetworkResult.OnSuccess -> {
                        // update applies the copy atomically, so fields not named here, such as
                        // message, keep their current values.
                        viewModel.mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                isSuccess = true,
                                errorMessage = null
                            )
                        }
                    }
                    is NetworkResult.OnError -> {
                        // For Loading followed by Error with message "x", the state goes from
                        // isLoading true to isLoading false, errorMessage "x" and isSuccess false.
                        viewModel.mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isSuccess = false
                            )
                        }
                    }
                }
            }
    }
}
