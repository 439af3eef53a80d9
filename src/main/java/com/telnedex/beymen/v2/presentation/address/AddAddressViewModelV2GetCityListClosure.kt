/*
 * Loads the city list for one country id into the view model's shared uiState, and is itself a
 * suspend function value that takes a CoroutineScope. It collects the repository flow with
 * collectLatest and maps each NetworkResult onto the state: loading sets isLoading, success stores
 * the list and clears errorMessage, and an error stores its message and clears isLoading.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class AddAddressViewModelV2GetCityListClosure(
    private val viewModel: AddAddressViewModelV2,
    private val countryId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The repository is cast to AddressRepositoryV2Impl, so any other implementation throws
     * ClassCastException before a request is made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.addressRepository as AddressRepositoryV2Impl).getCityList(countryId)
            .collectLatest { networkResult ->
                when (networkResult) {
                    is NetworkResult.OnLoading -> {
                        viewModel.uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResult.OnSuccess -> {
                        // The first entry of the received list is left out of the state; an empty
                        // list stays empty, and a null list stores an empty list.
                        val cityList = (networkResult.data as List<CityModel>?)?.drop(1)
                        viewModel.uiState.update {
                            it.copy(isLoading = false, errorMessage = null, cityList = cityList ?: emptyList())
                        }
                    }
                    is NetworkResult.OnError -> {
                        viewModel.uiState.update { it.copy(isLoading = false, errorMessage = networkResult.message) }
                    }
                }
            }
    }
}
