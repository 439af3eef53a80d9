/*
 * Waits until the view model's city, district and neighborhood lists pass a combined check, then
 * finds the given ids in them. Each match is applied to the view model in city, district,
 * neighborhood order.
 */
package com.telnedex.beymen.v2.presentation.address

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Implemented as a suspending function of a CoroutineScope, so it can be passed wherever such a
 * lambda is expected; each id is compared with an option's value.
 */
internal class EditAddressViewModelSetSelectedAvailableCityClosure(
    private val viewModel: EditAddressViewModel,
    private val cityId: String,
    private val districtId: String,
    private val neighborhoodId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        // Suspend until the combined location state passes the filter
        combine(
            uiState.map { it.cityList },
            uiState.map { it.districtList },
            uiState.map { it.neighborhoodList },
            EditAddressViewModelSetSelectedAvailableCityClosure1x4(),
        ).filter { it }.first()

        // The lists are read once, after the wait. An id with no matching entry gives null, and
        // only that level is left unselected.
        val selectedCityValue = viewModel.mutableUiState.value.cityList.firstOrNull { it.value == cityId }
        val selectedDistrictValue = viewModel.mutableUiState.value.districtList.firstOrNull { it.value == districtId }
        val selectedNeighborhoodValue = viewModel.mutableUiState.value.neighborhoodList.firstOrNull { it.value == neighborhoodId }

        // The city is assigned directly rather than through a select call. Validation and the
        // availability check then run before the district and neighborhood selections.
        if (selectedCityValue != null) {
            viewModel.city = selectedCityValue
            viewModel.enableValidation()
            viewModel.checkLocationAvailability()
        }

        if (selectedDistrictValue != null) {
            viewModel.selectDistrict(selectedDistrictValue)
        }

        if (selectedNeighborhoodValue != null) {
            viewModel.selectNeighborhood(selectedNeighborhoodValue)
        }
    }
}
