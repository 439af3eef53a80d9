/*
 * Extends AddAddressViewModelV2 with a one-shot preselection. It launches a coroutine in
 * viewModelScope that suspends until the city, district and neighborhood lists in uiState are all
 * non-empty. It then picks the entries whose value equals each given id and passes them to
 * selectCity, selectDistrict and selectNeighborhood, in that order.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CityModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Returns at once. If any list never becomes non-empty, the coroutine stays suspended until
 * viewModelScope is cancelled.
 */
fun AddAddressViewModelV2.setSelectedAvailableCity(
    cityId: String?,
    districtId: String?,
    neighborhoodId: String?
) {
    viewModelScope.launch {
        // Waits until the city, district and neighborhood lists are available before selecting from them.
        combine(
            uiState.map { it.cityList },
            uiState.map { it.districtList },
            uiState.map { it.neighborhoodList }
        ) { cityList, districtList, neighborhoodList ->
            listOf(cityList, districtList, neighborhoodList)
        }.filter { lists ->
            lists.all { it.isNotEmpty() }
        }.first()

        // Reads the current uiState.value after the wait. An id that matches no entry yields null,
        // and that level is skipped while the others still apply.
        val selectedCity = uiState.value.cityList.firstOrNull {
            it.value == cityId
        }

        val selectedDistrict = uiState.value.districtList.firstOrNull {
            it.value == districtId
        }

        val selectedNeighborhood = uiState.value.neighborhoodList.firstOrNull {
            it.value == neighborhoodId
        }

        if (selectedCity != null) {
            selectCity(selectedCity)
        }

        if (selectedDistrict != null) {
            selectDistrict(selectedDistrict)
        }

        if (selectedNeighborhood != null) {
            selectNeighborhood(selectedNeighborhood)
        }
    }
}
