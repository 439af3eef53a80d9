/*
 * Fetches the MasterPass configuration for the given phone and user. On success it hands the
 * configuration to the view model's MasterPass manager and publishes it in the payment state. The
 * success path runs in a fixed order: the config is kept on the view model, the manager is
 * configured with it and the stored user's phones, the manager's status is checked, and only then
 * is loading cleared. Errors and loading touch only isLoading and errorMessage.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** Loads the MasterPass configuration and sets up the MasterPass manager with it. */
internal class PaymentOptionsViewModelGetConfigDetailsClosure(
    private val viewModel: PaymentOptionsViewModel,
    private val cellPhone: String?,
    private val userID: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null cellPhone is sent as an empty string. The stored config is replaced only on success.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.paymentRepository as PaymentOptionsRepositoryImpl)
            .getConfigDetails(cellPhone.orEmpty(), userID)
            .collectLatest { result ->
                when (result) {
                    is NetworkResult.OnError -> viewModel.mutablePaymentState.update {
                        it.copy(isLoading = false, errorMessage = result.message)
                    }
                    is NetworkResult.OnLoading -> viewModel.mutablePaymentState.update {
                        it.copy(isLoading = true, errorMessage = null)
                    }
                    is NetworkResult.OnSuccess -> {
                        // Stored before the manager is configured, so the view model holds the
                        // same config the manager receives.
                        viewModel.masterPassConfig = result.data
                        viewModel.masterPassManager.configureMasterPass(
                            result.data,
                            viewModel.clientPreferences.getUser().getCellPhones(),
                        )
                        // Runs after configureMasterPass in the same success branch, so each
                        // status check follows a fresh configuration.
                        viewModel.masterPassManager.checkMasterPassStatus()
                        // Observers receive the config through the payment state, and loading ends
                        // only after both manager calls above return.
                        viewModel.mutablePaymentState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                masterPassConfigResponse = result.data,
                            )
                        }
                    }
                }
            }
    }
}
