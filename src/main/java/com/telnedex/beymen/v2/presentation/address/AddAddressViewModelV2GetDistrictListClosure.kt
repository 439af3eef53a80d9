/*
 * Loads the districts of one city into the view model's uiState and, when the address comes from a
 * location, picks the matching district and chains the neighborhood load. Each NetworkResult from
 * the repository flow updates isLoading, errorMessage or districtList. On success with
 * isFromLocation, the stored list is scanned for the location's district name; the first match is
 * selected, and if the view model's district value then has text and a value,
 * GetNeighborhoodListRunner is started for it.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddAddressViewModelV2GetDistrictListClosure(
    private val viewModel: AddAddressViewModelV2,
    private val cityId: String,
    private val isFromLocation: Boolean,
    private val addressFromLocation: AddressFromLocation?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels the block for an earlier emission if a newer one arrives while that
     * block is still running.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.addressRepository as AddressRepositoryV2Impl).getDistrictList(cityId)
            .collectLatest { networkResult ->
                when (networkResult) {
                    is NetworkResult.OnLoading -> {
                        viewModel.uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResult.OnSuccess -> {
                        // removeAt(0) needs at least one entry; a null list skips it, and the
                        // state gets an empty list.
                        val districtList =
                            (networkResult.data as List<CityModel>?)?.toMutableList()
                        // The first entry of the received list is left out of the state
                        districtList?.removeAt(0)
                        viewModel.uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                districtList = districtList ?: emptyList()
                            )
                        }
                        if (isFromLocation) {
                            for (i in 0 until viewModel.uiState.value.districtList.size) {
                                val cityModel = viewModel.uiState.value.districtList[i]
                                // Names are compared with the dotted i replaced by the dotless one
                                if (addressFromLocation?.district?.replace(
                                        "i",
                                        "ı"
                                    ) == cityModel.text?.replace("i", "ı")
                                ) {
                                    // The selection keeps the location's own spelling as text but
                                    // takes value, selected and disabled from the matched list
                                    // entry.
                                    val firstModel = CityModel(
                                        text = addressFromLocation?.district,
                                        value = cityModel.value,
                                        selected = cityModel.selected,
                                        disabled = cityModel.disabled
                                    )
                                    viewModel.selectDistrict(firstModel)
                                    viewModel.getDistrictValue().apply {
                                        if (!text.isNullOrBlank() && value != null) {
                                            // An empty CityModel is passed to selectNeighborhood
                                            // before the neighborhood list for the new district is
                                            // requested.
                                            viewModel.selectNeighborhood(CityModel())
                                            // This is launched in viewModelScope rather than in
                                            // the collecting coroutine, so collectLatest
                                            // cancelling this block does not cancel the
                                            // neighborhood load.
                                            viewModel.viewModelScope.launch {
                                                GetNeighborhoodListRunner(
                                                    viewModel = viewModel,
                                                    districtId = value.orEmpty(),
                                                    isFromLocation = true,
                                                    addressFromLocation = addressFromLocation
                                                ).run()
                                            }
                                        }
                                    }
                                    // Only the first matching entry is used.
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
