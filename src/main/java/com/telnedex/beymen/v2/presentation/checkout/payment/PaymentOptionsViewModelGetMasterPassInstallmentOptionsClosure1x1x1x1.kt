/*
 * Collects MasterPass installment results and writes errors and data into the view model's
 * MasterPass installment state. Loading emissions are ignored, so this class never sets isLoading
 * to true.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/** Maps each MasterPass installment result onto the MasterPass installment state. */
internal class PaymentOptionsViewModelGetMasterPassInstallmentOptionsClosure1x1x1x1(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (NetworkResult<MasterPassCardsInstallmentModel?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<MasterPassCardsInstallmentModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> Unit
            is NetworkResult.OnError -> viewModel.mutableMpInstallmentState.update {
                // Earlier installment data is kept on error. Only the loading flag and the message
                // change.
                it.copy(isLoading = false, errorMessage = result.message)
            }
            is NetworkResult.OnSuccess -> viewModel.mutableMpInstallmentState.update {
                // Success clears any earlier error, and a null result replaces prior installment
                // data with null.
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    masterPassCardsInstallmentModel = result.data,
                )
            }
        }
    }
}
