/*
 * Collects the repository's one-card point info flow and writes each successful result into the
 * view model's payment state, clearing the loading and error fields at the same time.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelGetOneCardPointInfoClosure(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading and error emissions are ignored here, so isLoading and errorMessage keep their
        // earlier values until a success arrives.
        return (viewModel.paymentRepository as PaymentOptionsRepositoryImpl).getOneCardPointInfo().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> Unit
                is NetworkResult.OnSuccess -> {
                    // update reapplies the copy with compare-and-set against the latest value, so
                    // fields written concurrently by other collectors are not lost.
                    viewModel.mutablePaymentState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            oneCardPointInfo = result.data as OneCardPointInfoCheckout
                        )
                    }
                }
                is NetworkResult.OnError -> Unit
            }
        }
    }
}
