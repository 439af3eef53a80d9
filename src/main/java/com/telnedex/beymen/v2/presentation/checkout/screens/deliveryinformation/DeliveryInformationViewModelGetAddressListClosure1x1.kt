/*
 * Maps each network result of the address-list request onto the view model's delivery-to-address
 * state by setting the loading flag and error message, and on success pushes the list into the
 * view model's address list flow.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class DeliveryInformationViewModelGetAddressListClosure1x1(
    private val viewModel: DeliveryInformationViewModel,
) : suspend (NetworkResult<List<AddressModel>?>) -> Unit {
    override suspend fun invoke(result: NetworkResult<List<AddressModel>?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                // Clearing the error while loading means a retry hides the previous failure
                // message until the new result arrives.
                viewModel.deliveryToAddressState.update { state ->
                    state.copy(
                        isLoading = true,
                        errorMessage = null,
                    )
                }
            }

            is NetworkResult.OnSuccess -> {
                viewModel.deliveryToAddressState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = null,
                    )
                }
                // The state is updated before the list is emitted, and result.data is emitted as
                // is, even when it is null.
                viewModel._addressList.emit(result.data)
            }

            is NetworkResult.OnError -> {
                viewModel.deliveryToAddressState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = result.message,
                    )
                }
            }
        }
    }
}
