/*
 * Runs as the coroutine body that ReceiveDeliveryViewModel.actionFavoriteAddress launches. It
 * collects the repository's favorite-address flow and writes the loading, success or error outcome
 * into the view model's shared state. On success it stores the message the caller supplied and
 * calls getReturnHome, which launches its own coroutine to refresh the address data.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Marks or unmarks an address as favorite, then reloads the return home data on success.
internal class ReceiveDeliveryViewModelActionFavoriteAddressClosure(
    private val viewModel: ReceiveDeliveryViewModel,
    private val addressId: String,
    private val isFavorite: Boolean,
    private val successMessage: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.actionFavoriteAddress(addressId, isFavorite).collectLatest { result->
            when(result){
                is NetworkResult.OnLoading ->{
                    viewModel.mutableUiState.update {
                        // Clears any earlier error so a stale message is not shown while the
                        // request runs.
                        it.copy(isLoading = true, errorMessage = null)
                    }
                }
                is NetworkResult.OnSuccess<*> ->{
                    // The response payload is not read; the success text comes from the caller.
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            successMessage = successMessage
                        )
                    }
                    // Returns at once, because getReturnHome launches its own coroutine to do the
                    // refresh.
                    viewModel.getReturnHome()
                }
                is NetworkResult.OnError ->{
                    viewModel.mutableUiState.update {
                        // Uses a fixed message instead of the result's own message, unlike
                        // getReturnHome.
                        it.copy(isLoading = false, errorMessage = "Bir hata oluştu, lüften tekrar deneyiniz.")
                    }
                }
            }
        }
    }
}
