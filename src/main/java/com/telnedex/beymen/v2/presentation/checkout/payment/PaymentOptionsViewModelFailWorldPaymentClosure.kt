/*
 * Reports a failed WorldPay payment by posting the given JSON body through failWorldPay and
 * writing each emitted result into mutablePaymentState. Every path ends with loading off and an
 * error message shown.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.google.gson.JsonObject
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelFailWorldPaymentClosure(
    private val model: PaymentOptionsViewModel,
    private val body: JsonObject
) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest abandons work on an older emission once a newer one is emitted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.paymentRepository
            .failWorldPay(body)
            .collectLatest { result ->
                when (result) {

                    is NetworkResult.OnLoading -> {
                        // While loading, any previous error message is removed.
                        model.mutablePaymentState.update {
                            it.copy(isLoading = true, errorMessage = null)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        // A successful failure report still leaves the fixed failure message on
                        // screen.
                        model.mutablePaymentState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "Ödeme yapılamadı."
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        // Errors use the server message when present and otherwise the same fixed
                        // text.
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
