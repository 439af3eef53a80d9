/*
 * Handles neighborhood-list network results the same way as districts: loading, error or the list
 * without its first entry goes into UI state. On success it reselects the edited address's
 * neighborhood by id. For a location-derived address, it selects the first neighborhood whose name
 * matches. Unlike the district path, nothing further is loaded afterwards.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import kotlinx.coroutines.flow.update

suspend fun EditAddressViewModel.collectNeighborhoodList(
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
            // A null payload gives an empty neighborhoodList; a received list [A, B] is stored as
            // [B].
            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    neighborhoodList = items ?: listOf()
                )
            }
            // neighborhoodID goes through a string template before comparison with item.value, so
            // an id of 42 matches the value "42"; the last match wins.
            address?.let {
                mutableUiState.value.neighborhoodList.forEach { item ->
                    if ("${it.neighborhoodID}" == item.value) {
                        neighborhood = item
                    }
                }
            }

            if (isFromLocation) {
                for (i in 0 until mutableUiState.value.neighborhoodList.size) {
                    val item = mutableUiState.value.neighborhoodList[i]
                    // Names are compared with "i" mapped to the dotless "ı"
                    if (addressFromLocation?.neighbourhood?.replace(
                            "i",
                            "ı"
                        ) == item.text?.replace("i", "ı")
                    ) {
                        // The match is passed to selectNeighborhood, keeping the location's
                        // neighbourhood name with the item's value, selected and disabled flags.
                        selectNeighborhood(
                            CityModel(
                                addressFromLocation?.neighbourhood,
                                item.value,
                                item.selected,
                                item.disabled
                            )
                        )
                        // The search stops at the first name match.
                        break
                    }
                }
            }
        }

        is NetworkResult.OnError -> mutableUiState.update {
            // On error the previous neighborhoodList stays in place.
            it.copy(
                isLoading = false,
                errorMessage = result.message
            )
        }
    }
}
