/*
 * Fetches which payment methods are active and mirrors the request's progress into the view
 * model's options state. Each NetworkResult from the repository is collected with collectLatest,
 * and the matching branch changes the state through update, so loading, success and error each set
 * isLoading; any other result type is ignored.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.responses.PaymentMethodActiveResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelGetPaymentMethodActiveClosure(
    private val viewModel: PaymentOptionsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentRepository.getPaymentMethod().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Clearing errorMessage here means a retry hides the previous failure while it
                    // loads.
                    viewModel.mutableOptionsState.update {
                        it.copy(
                            isLoading = true,
                            errorMessage = null
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableOptionsState.update {
                        it.copy(
                            isLoading = false,
                            paymentMethodActiveResponse = result.data as PaymentMethodActiveResponse?
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // The last successful paymentMethodActiveResponse is kept, so a failed refresh
                    // shows the error beside the older data.
                    viewModel.mutableOptionsState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
