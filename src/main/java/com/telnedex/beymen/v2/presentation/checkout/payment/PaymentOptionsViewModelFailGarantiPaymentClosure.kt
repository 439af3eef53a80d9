/*
 * Reports a failed Garanti payment by sending the given JSON body through failGarantiPay and
 * mapping each emission of the returned flow onto mutablePaymentState. Whatever the outcome, the
 * payment ends with the loading flag cleared and an error message set.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.google.gson.JsonObject
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelFailGarantiPaymentClosure(
    private val model: PaymentOptionsViewModel,
    private val body: JsonObject
) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels the handling of an earlier emission as soon as a newer one arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.paymentRepository
            .failGarantiPay(body)
            .collectLatest { result ->
                when (result) {

                    is NetworkResult.OnLoading -> {
                        // Loading clears any earlier error while the request runs.
                        model.mutablePaymentState.update {
                            it.copy(isLoading = true, errorMessage = null)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        // Even when the failure call succeeds, the user sees the fixed failure
                        // message.
                        model.mutablePaymentState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "Ödeme yapılamadı."
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        // An error shows the server message, falling back to the same fixed text
                        // when it is null.
                        model.mutablePaymentState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message ?: "Ödeme yapılamadı."
                            )
                        }
                    }
                }
            }
    }
}
