/*
 * Runs as the coroutine body started by `getCheckCustomerVerification`, collecting the
 * verification flow and writing loading, result and error into the view model's state.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that loads the customer verification state into the view model's UI state.
 */
class NotifyWhenStockArrivesViewModelGetCheckCustomerVerificationClosure(
    private val viewModel: NotifyWhenStockArrivesViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The `scope` argument is not used, and collection ends when the repository flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.communicationPreferencesRepository.getCheckCustomerVerification().collect { state ->
            when (state) {
                is NetworkResult.OnLoading -> {
                    viewModel._uiState.update { it.copy(isLoading = true, errorMessage = null) }
                }
                is NetworkResult.OnSuccess -> {
                    // A success clears any earlier error along with the loading flag.
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            customerVerification = state.data
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    viewModel._uiState.update {
                        // `customerVerification` is left untouched on error, so it keeps the last
                        // value that loaded.
                        it.copy(isLoading = false, errorMessage = state.message)
                    }
                }
            }
        }
    }
}
