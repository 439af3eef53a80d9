package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.OrderCompletedModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlin.text.StringsKt
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelCompletePaymentClosure2x1(private val viewModel: PaymentOptionsViewModel) :
    suspend (NetworkResult<*>) -> Unit {

    /**
     * Maps each GarantiPay completion result onto mutableGarantiPayState; the payment state is
     * left untouched here.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableGarantiPayState.update {
                it.copy(loading = true, error = null)
            }
            is NetworkResult.OnSuccess<*> -> {
                viewModel.mutableGarantiPayState.update {
                    val model = result.data as OrderCompletedModel?
                    GarantiPayUiState(null, model?.orderCode?.let { code -> StringsKt.Z(code, "-") }, false)
                }
            }
            is NetworkResult.OnError -> {
                viewModel.mutableGarantiPayState.update {
                    // When the network gives no message, a fixed fallback text is shown, so error
                    // is never null after a failure.
                    it.copy(loading = false, error = result.message ?: "Ödeme yapılamadı.")
                }
            }
        }
    }

}
