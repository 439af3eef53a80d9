package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.CreditCardModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/** Maps each credit card installment result onto the installment and options states. */
internal class PaymentOptionsViewModelGetCreditCardInstallmentsClosure1x1(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (NetworkResult<CreditCardModel?>) -> Unit {

    /**
     * Loading and success write the installment state; errors stop the installment loading and
     * put the message on the options state.
     */
    override suspend fun invoke(result: NetworkResult<CreditCardModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableInstallmentOptionsState.update {
                it.copy(isLoading = true)
            }
            is NetworkResult.OnSuccess -> {
                viewModel.mutableInstallmentOptionsState.update {
                    it.copy(isLoading = false, creditCardsInstallmentModel = result.data)
                }
                // selectedCreditCard is set after the state update and takes the response even
                // when it is null.
                viewModel.selectedCreditCard = result.data
            }
            is NetworkResult.OnError -> {
                viewModel.mutableInstallmentOptionsState.update {
                    it.copy(isLoading = false)
                }
                viewModel.mutableOptionsState.update {
                    it.copy(isLoading = false, errorMessage = result.message)
                }
            }
        }
    }
}
