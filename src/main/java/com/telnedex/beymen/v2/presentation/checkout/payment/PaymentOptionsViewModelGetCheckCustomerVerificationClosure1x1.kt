/*
 * Acts as the collector for the customer verification request and turns each network result into
 * an update of the view model's options state. Loading shows progress, success stores the
 * response, and an error keeps the previous verification data.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.model.response.account.CheckCustomerVerificationResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/** Maps each customer verification result onto the payment options state. */
internal class PaymentOptionsViewModelGetCheckCustomerVerificationClosure1x1(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (NetworkResult<CheckCustomerVerificationResponseModel?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<CheckCustomerVerificationResponseModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableOptionsState.update {
                // Clears any earlier error when a new request starts, so a stale message is not
                // shown during loading.
                it.copy(isLoading = true, errorMessage = null)
            }
            is NetworkResult.OnSuccess -> viewModel.mutableOptionsState.update {
                // The response is stored as is, so customerVerification can become null even on
                // success.
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    customerVerification = result.data,
                )
            }
            is NetworkResult.OnError -> viewModel.mutableOptionsState.update {
                // customerVerification is left unchanged, so the value from the last success
                // survives a failed retry.
                it.copy(isLoading = false, errorMessage = result.message)
            }
        }
    }
}
