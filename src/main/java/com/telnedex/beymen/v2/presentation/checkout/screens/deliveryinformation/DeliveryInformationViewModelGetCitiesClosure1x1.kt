/*
 * Applies each network result of the city request to the view model's store pickup state by
 * setting the loading flag, error message and city list.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class DeliveryInformationViewModelGetCitiesClosure1x1(
    private val viewModel: DeliveryInformationViewModel,
) : suspend (NetworkResult<List<ClickCollectCityResponseModel>?>) -> Unit {
    override suspend fun invoke(result: NetworkResult<List<ClickCollectCityResponseModel>?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                viewModel.storePickupState.update { it.copy(isLoading = true, errorMessage = null) }
            }

            is NetworkResult.OnSuccess -> {
                // A null payload becomes an empty list, so the state's cities are never null after
                // a success.
                val cities = result.data ?: emptyList()
                viewModel.storePickupState.update {
                    it.copy(isLoading = false, errorMessage = null, cities = cities)
                }
            }

            is NetworkResult.OnError -> {
                // On error the previous cities list is kept, since copy only changes the loading
                // flag and the message.
                viewModel.storePickupState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
