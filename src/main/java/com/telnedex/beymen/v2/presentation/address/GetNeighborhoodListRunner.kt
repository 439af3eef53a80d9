/*
 * Loads the neighborhoods of one district into the view model's uiState and, when the address
 * comes from a location, selects the entry whose name matches the location's neighbourhood. The
 * district loader starts it after choosing a district from a location. Each NetworkResult from the
 * repository flow updates isLoading, errorMessage or neighborhoodList.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class GetNeighborhoodListRunner(
    private val viewModel: AddAddressViewModelV2,
    private val districtId: String,
    private val isFromLocation: Boolean,
    private val addressFromLocation: AddressFromLocation?,
) {
    /**
     * The repository must be an AddressRepositoryV2Impl; otherwise the cast throws
     * ClassCastException.
     */
    suspend fun run() {
        (viewModel.addressRepository as AddressRepositoryV2Impl).getNeighborhoodList(districtId)
            .collectLatest { networkResult ->
                when (networkResult) {
                    is NetworkResult.OnLoading -> {
                        viewModel.uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResult.OnSuccess -> {
                        // removeAt(0) needs at least one entry; a null list skips it, and the
                        // state gets an empty list.
                        val neighbourhoodList =
                            (networkResult.data as List<CityModel>?)?.toMutableList()
                        // The first entry of the received list is left out of the state
                        neighbourhoodList?.removeAt(0)
                        viewModel.uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                neighborhoodList = neighbourhoodList ?: emptyList()
                            )
                        }
                        // The scan reads the list back from uiState after the update, so it sees
                        // the stored list without its first entry.
                        if (isFromLocation) {
                            for (i in 0 until viewModel.uiState.value.neighborhoodList.size) {
                                val cityModel = viewModel.uiState.value.neighborhoodList[i]
                                // Names are compared with the dotted i replaced by the dotless one
                                if (addressFromLocation?.neighbourhood?.replace(
                                        "i",
                                        "ı"
                                    ) == cityModel.text?.replace("i", "ı")
                                ) {
                                    // The chosen model keeps the location's spelling as text, with
                                    // the list entry's value, selected and disabled flags.
                                    val firstModel = CityModel(
                                        text = addressFromLocation?.neighbourhood,
                                        value = cityModel.value,
                                        selected = cityModel.selected,
                                        disabled = cityModel.disabled
                                    )
                                    viewModel.selectNeighborhood(firstModel)
                                    // The loop stops at the first match, so later entries with the
                                    // same normalized name are never selected.
                                    break
                                }
                            }
                        }
                    }
                    is NetworkResult.OnError -> {
                        viewModel.uiState.update { it.copy(isLoading = false, errorMessage = networkResult.message) }
                    }
                }
            }
    }
}
