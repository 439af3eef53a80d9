/*
 * Collects the store list for one city from the repository and mirrors each result into the store
 * pickup state. Loading sets the spinner and clears the error. Success replaces the list, and an
 * error records the message.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Loads the stores of the given city into the store pickup state.
 */
internal class DeliveryInformationViewModelGetStoresClosure(
    private val viewModel: DeliveryInformationViewModel,
    private val cityId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deliveryInformationRepository.getStores(cityId).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.storePickupState.update { it.copy(isLoading = true, errorMessage = null) }
                }
                is NetworkResult.OnSuccess -> {
                    // A null payload becomes an empty list, so the stores from an earlier city do
                    // not remain.
                    viewModel.storePickupState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            stores = result.data ?: emptyList()
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // The current stores list is kept, so the list shown before the failure stays
                    // in place.
                    viewModel.storePickupState.update { it.copy(isLoading = false, errorMessage = result.message) }
                }
            }
        }
    }
}
