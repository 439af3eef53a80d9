/*
 * Maps one district-list network result onto the view model's UI state. Loading sets the flag, an
 * error stores its message, and success stores the list without its first entry. On success it
 * then reselects the edited address's district by id. For a location-derived address, it also
 * selects the first district whose name matches and launches the neighborhood load, whose results
 * reach collectNeighborhoodList.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun EditAddressViewModel.collectDistrictList(
    result: NetworkResult<List<CityModel>?>,
    isFromLocation: Boolean,
    addressFromLocation: AddressFromLocation?
) {
    when (result) {
        is NetworkResult.OnLoading -> mutableUiState.update { it.copy(isLoading = true) }
        is NetworkResult.OnSuccess -> {
            val items = result.data?.toMutableList()
            if (items != null) {
                // Drop the first entry of the received list
                items.removeAt(0)
            }

            // A null payload leaves items null, so districtList becomes empty; a received list [A,
            // B, C] is stored as [B, C].
            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    districtList = items ?: listOf()
                )
            }

            // Only when an address is being edited is the item whose value equals its districtID
            // assigned to district; with no break, the last of several matches wins.
            address?.let {
                mutableUiState.value.districtList.forEach { item ->
                    if (it.districtID == item.value) {
                        district = item
                    }
                }
            }

            // This runs after the id match above and scans the list just stored in state.
            if (isFromLocation) {
                for (i in 0 until mutableUiState.value.districtList.size) {
                    val item = mutableUiState.value.districtList[i]
                    // Names are compared with "i" mapped to the dotless "ı"
                    if (addressFromLocation?.district?.replace(
                            "i",
                            "ı"
                        ) == item.text?.replace("i", "ı")
                    ) {
                        // The match is passed to selectDistrict, keeping the location's district name
                        // with the list item's value, selected and disabled flags.
                        selectDistrict(
                            CityModel(
                                addressFromLocation?.district,
                                item.value,
                                item.selected,
                                item.disabled
                            )
                        )
                        // Neighborhoods load only when the current district has both a non-blank
                        // text and a value; the id is read after selectNeighborhood(CityModel()) runs.
                        if (!district.text.isNullOrBlank() && district.value != null) {
                            selectNeighborhood(CityModel())
                            // Copying the id into a local fixes the value the coroutine will use,
                            // even if district changes before it starts.
                            val districtId = district.value
                            // Launched rather than awaited, so this handler finishes without
                            // waiting for neighborhoods; true carries the location mode into the
                            // neighborhood match.
                            viewModelScope.launch {
                                loadNeighborhoodList(
                                    districtId,
                                    true,
                                    addressFromLocation
                                )
                            }
                        }
                        // Only the first district whose name matches is used.
                        break
                    }
                }
            }
        }

        is NetworkResult.OnError -> mutableUiState.update {
            // On error the previous districtList is kept; only the loading flag and message
            // change.
            it.copy(
                isLoading = false,
                errorMessage = result.message
            )
        }
    }
}
