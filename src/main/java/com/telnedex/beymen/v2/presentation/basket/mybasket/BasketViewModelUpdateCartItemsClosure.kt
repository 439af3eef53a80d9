/*
 * Maps each loading, success or error status from the cart update flow onto the basket UI state.
 * It runs inside updateCartItems' coroutineScope, so that suspend call finishes only when the flow
 * completes.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Collects the cart update results and mirrors them into the basket UI state.
internal class BasketViewModelUpdateCartItemsClosure(
    private val viewModel: BasketViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.repository.updateCartItems().collect { status ->
            when (status) {
                is NetworkResult.OnLoading -> {
                    // Clears any earlier error so an old message is not shown while the update is
                    // loading.
                    viewModel.mutableUiState.update { state ->
                        state.copy(
                            isLoading = true,
                            errorMessage = null
                        )
                    }
                }
                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            errorMessage = null,
                            successMessage = status.message
                        )
                    }
                    // Called after the state write, so the hook already sees the success state.
                    viewModel.onCartUpdated()
                }
                is NetworkResult.OnError -> {
                    // successMessage is left unchanged here, so a message from an earlier success
                    // stays in the state alongside the error.
                    viewModel.mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            errorMessage = status.message
                        )
                    }
                }
            }
        }
    }
}
