/*
 * Handles the network result of completing a WorldPay payment by updating the view model's shared
 * mutablePaymentState.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.OrderCompletedModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelCompleteWorldPaymentClosure2x1(private val viewModel: PaymentOptionsViewModel) :
    suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutablePaymentState.update {
                it.copy(isLoading = true, errorMessage = null)
            }
            is NetworkResult.OnSuccess<*> -> {
                viewModel.mutablePaymentState.update {
                    // copy keeps all other payment state fields; orderCode is the part of
                    // model.orderCode before the first dash, so "98-2" becomes "98", and a null
                    // model or code sets orderCode to null.
                    val model = result.data as OrderCompletedModel?
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        orderCode = model?.orderCode?.substringBefore("-")
                    )
                }
            }
            is NetworkResult.OnError -> {
                viewModel.mutablePaymentState.update {
                    // A null error message falls back to the same fixed Turkish text as the
                    // GarantiPay closure, so errorMessage is never null after a failure.
                    it.copy(isLoading = false, errorMessage = result.message ?: "Ödeme yapılamadı.")
                }
            }
        }
    }

}
