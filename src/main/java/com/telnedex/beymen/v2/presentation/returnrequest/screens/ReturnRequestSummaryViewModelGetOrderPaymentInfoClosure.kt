/*
 * Wraps the refund-info request as a suspend (CoroutineScope) -> Unit, so it can be passed
 * straight to launch as the block. getReturnableOrderItems does exactly that after the returnable
 * items load. It writes to the view model's shared mutableUiState, so its isLoading and
 * errorMessage values replace the ones the item request set.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loads the order payment info and mirrors each network state into the UI state.
internal class ReturnRequestSummaryViewModelGetOrderPaymentInfoClosure(
    private val viewModel: ReturnRequestSummaryViewModel,
    private val data: OrderPaymentInfoRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is cast to EasyReturnsRepositoryImpl so that getOrderPaymentInfo can be
        // called. Collection continues until that flow completes or the launching scope is
        // cancelled.
        val mutableUiState = viewModel.mutableUiState
        (viewModel.repository as EasyReturnsRepositoryImpl).getOrderPaymentInfo(data).collectLatest {
            // OnSuccess needs a non-null OrderPaymetInfoResponse payload, because the cast to a
            // non-null type throws on null or on any other type.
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

                is NetworkResult.OnSuccess -> mutableUiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        orderPaymentInfo = it.data as OrderPaymetInfoResponse
                    )
                }
            }
        }
    }
}
