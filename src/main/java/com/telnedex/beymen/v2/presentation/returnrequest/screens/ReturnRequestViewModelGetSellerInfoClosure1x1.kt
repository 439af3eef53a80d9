/*
 * Applies each seller-invoice result to the UI state. Loading sets the seller-info flag, success
 * clears it and stores the response, and error clears it and stores the message. Other result
 * kinds leave the state unchanged.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class ReturnRequestViewModelGetSellerInfoClosure1x1(
    private val viewModel: ReturnRequestViewModel
) : suspend (NetworkResult<*>) -> Unit {
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.uiStateFlow.update { it.copy(isLoadingSellerInfo = true) }
            is NetworkResult.OnSuccess -> viewModel.uiStateFlow.update {
                it.copy(
                    isLoadingSellerInfo = false,
                    sellerInvoiceInfoResponse = result.data as SellerInvoiceInfoResponse?
                )
            }
            is NetworkResult.OnError -> viewModel.uiStateFlow.update {
                it.copy(isLoadingSellerInfo = false, errorMessage = result.message)
            }
            else -> {}
        }
    }
}
