/*
 * Wraps the return-order submission, with its prepared OkHttp RequestBody, as a suspend
 * (CoroutineScope) -> Unit so it can be handed to launch as the block. It shares the view model's
 * mutableUiState with the other requests, so its loading flag and error message replace whatever
 * those fields held before. A success stores the CancelReturnOrderItemResponse in the state.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import okhttp3.RequestBody

// Loads the return order and mirrors each network state into the UI state.
internal class ReturnRequestSummaryViewModelGetReturnOrderClosure(
    private val viewModel: ReturnRequestSummaryViewModel,
    private val requestBody: RequestBody
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The body is sent exactly as passed in; nothing here builds or checks it. Collection
        // continues until the returnOrder flow completes or the launching scope is cancelled.
        val mutableUiState = viewModel.mutableUiState
        (viewModel.repository as EasyReturnsRepositoryImpl).returnOrder(requestBody).collectLatest {
            // OnSuccess is matched with a star projection, so the payload must be cast. A null or
            // differently typed payload throws instead of being stored.
            when (it) {
                is NetworkResult.OnError -> mutableUiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        errorMessage = it.message
                    )
                }

                is NetworkResult.OnLoading -> mutableUiState.update { currentState ->
                    currentState.copy(
                        isLoading = true
                    )
                }

                is NetworkResult.OnSuccess<*> -> mutableUiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        cancelReturnOrderItemResponse = it.data as CancelReturnOrderItemResponse
                    )
                }
            }
        }
    }
}
