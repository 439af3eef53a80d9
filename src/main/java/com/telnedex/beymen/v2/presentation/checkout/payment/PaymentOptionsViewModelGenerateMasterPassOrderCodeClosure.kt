/*
 * Collects the repository's MasterPass 3D order code flow and keeps a successful code in the view
 * model's orderCode field. Failures go to the payment state instead. The call is reached by
 * casting the view model's repository to PaymentOptionsRepositoryImpl.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** Requests a MasterPass order code and keeps it on the view model. */
internal class PaymentOptionsViewModelGenerateMasterPassOrderCodeClosure(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the order code flow completes. With collectLatest, a newer emission cancels
     * the handling of an earlier one that is still running.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.paymentRepository as PaymentOptionsRepositoryImpl)
            .getMasterPass3DOrderCode()
            .collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> Unit
                    is NetworkResult.OnSuccess -> {
                        // A null code becomes an empty string, so orderCode is never null after a
                        // success. Loading emissions change nothing at all.
                        viewModel.orderCode = result.data.orEmpty()
                    }
                    is NetworkResult.OnError -> {
                        // Only the payment state learns of the failure: isLoading is cleared and
                        // the message is shown, while orderCode keeps any earlier value.
                        viewModel.mutablePaymentState.update {
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }
                }
            }
    }
}
