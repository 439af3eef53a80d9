/*
 * Maps each order-detail network result onto the view model's options state. Loading raises
 * isLoading, an error lowers it and stores the message, and a success lowers it and stores the
 * order detail.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelGetOrderDetailClosure1x1(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (NetworkResult<CheckoutThankYouModel?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<CheckoutThankYouModel?>) {
        when (result) {
            is NetworkResult.OnError -> {
                // Only isLoading and errorMessage change here, so an order detail loaded earlier
                // survives an error.
                viewModel.mutableOptionsState.update { currentState ->
                    currentState.copy(isLoading = false, errorMessage = result.message)
                }
            }
            is NetworkResult.OnLoading -> {
                viewModel.mutableOptionsState.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
            is NetworkResult.OnSuccess -> {
                // errorMessage is not reset on success, so a message from an earlier error remains
                // in state.
                viewModel.mutableOptionsState.update { currentState ->
                    currentState.copy(isLoading = false, orderDetail = result.data)
                }
            }
        }
    }
}
