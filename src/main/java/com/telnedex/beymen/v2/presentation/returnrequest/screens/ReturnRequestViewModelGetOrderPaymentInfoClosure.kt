/*
 * Runs as a coroutine block. It collects the repository's payment-info flow for one request and
 * folds each NetworkResult into the view model's shared uiStateFlow. Loading sets the flag, and
 * both success and error clear it, so the flag follows the latest emission.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Loads the payment info of the items picked for return into the return request's UI state.
 */
internal class ReturnRequestViewModelGetOrderPaymentInfoClosure(
    private val viewModel: ReturnRequestViewModel,
    private val data: OrderPaymentInfoRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops unfinished handling of an older emission when a newer one arrives.
        // update applies each copy atomically, so other writers' fields are kept.
        viewModel.easyReturnsRepositoryImpl.getOrderPaymentInfo(data).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.uiStateFlow.update { it.copy(isLoadingOrderPaymentInfo = true) }
                is NetworkResult.OnSuccess<*> -> viewModel.uiStateFlow.update {
                    // A null payload stores null. A non-null payload of another type throws
                    // ClassCastException at this cast.
                    it.copy(isLoadingOrderPaymentInfo = false, orderPaymentInfo = result.data as OrderPaymetInfoResponse?)
                }
                is NetworkResult.OnError -> viewModel.uiStateFlow.update {
                    // An error keeps any earlier orderPaymentInfo and only sets errorMessage.
                    it.copy(isLoadingOrderPaymentInfo = false, errorMessage = result.message)
                }
            }
        }
    }
}
