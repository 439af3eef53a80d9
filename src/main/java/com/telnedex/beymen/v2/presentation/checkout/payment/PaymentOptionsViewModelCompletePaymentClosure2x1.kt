/*
 * Handles the network result of completing a GarantiPay payment by writing loading, order code or
 * error into the view model's mutableGarantiPayState.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.OrderCompletedModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * As a suspend function type, an instance can be passed wherever a suspend (NetworkResult<*>) ->
 * Unit callback is expected.
 */
internal class PaymentOptionsViewModelCompletePaymentClosure2x1(private val viewModel: PaymentOptionsViewModel) :
    suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableGarantiPayState.update {
                it.copy(isLoading = true, errorMessage = null)
            }
            is NetworkResult.OnSuccess<*> -> {
                viewModel.mutableGarantiPayState.update {
                    // Success builds a new GarantiPayUiState instead of copying, so every other
                    // field goes back to its constructor default; orderCode keeps the text before
                    // the first dash, so "1234-5" becomes "1234", and a code with no dash is kept
                    // whole.
                    val model = result.data as OrderCompletedModel?
                    GarantiPayUiState(errorMessage = null, orderCode = model?.orderCode?.substringBefore("-"), isLoading = false)
                }
            }
            is NetworkResult.OnError -> {
                viewModel.mutableGarantiPayState.update {
                    // A null error message is replaced by a fixed Turkish fallback text, so the
                    // error state never carries a null message.
                    it.copy(isLoading = false, errorMessage = result.message ?: "Ödeme yapılamadı.")
                }
            }
        }
    }

}
