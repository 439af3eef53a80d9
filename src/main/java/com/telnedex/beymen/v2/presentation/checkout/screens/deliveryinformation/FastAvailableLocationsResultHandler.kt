/*
 * Turns results of the locations request into delivery-to-address state: errors set the message
 * and stop loading, successes store the available locations, and loading results are ignored.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class FastAvailableLocationsResultHandler(
    private val viewModel: DeliveryInformationViewModel,
) {
    suspend fun handle(result: NetworkResult<*>) {
        // A loading result leaves the state unchanged, including isLoading.
        when (result) {
            is NetworkResult.OnLoading -> {}

            is NetworkResult.OnError -> {
                viewModel.deliveryToAddressState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = result.message,
                    )
                }
            }

            is NetworkResult.OnSuccess -> {
                // The untyped payload is cast to the response model; a null payload leaves
                // availableAddressList null, and an earlier errorMessage is not cleared.
                val response = result.data as AvailableReturnHomeLocationResponseModel?
                viewModel.deliveryToAddressState.update { state ->
                    state.copy(
                        isLoading = false,
                        availableAddressList = response?.availableReturnHomeLocations,
                    )
                }
            }
        }
    }
}
