/*
 * Keeps the district-selection screen state in a StateFlow and sends one-off navigation effects
 * through a SharedFlow. setLocation stores the city list and the chosen city, and the districts
 * shown are always rebuilt from that stored city list. A search query narrows them by name, and
 * choosing a district attaches it to the city and emits a navigation effect that carries the
 * updated city. setLocation needs to run before any action: until then the city list is empty,
 * searches find nothing, and a selection has no city to attach to.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableDistrict
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableDistrict
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DistrictSelectionViewModel @Inject constructor() : ViewModel() {

    private val mutableUiState = MutableStateFlow(DistrictSelectionContract.UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped rather than kept
     * for a later collector.
     */
    private val mutableEffects = MutableSharedFlow<DistrictSelectionContract.UiEffect>()
    val effects = mutableEffects.asSharedFlow()

    private fun findDistrictsForCity(
        selectedCity: SelectedAvailableCity?,
        cityList: List<AvailableCity>
    ): List<AvailableDistrict> {
        // The city is matched by id, and when no city matches, the result is an empty list rather
        // than an error.
        val city = cityList.firstOrNull { it.id == selectedCity?.id }
        return city?.districts ?: emptyList()
    }

    /**
     * Takes the city chosen on the previous screen and the list it came from; the districts shown
     * are that city's, narrowed by a query of two or more characters already typed.
     */
    fun setLocation(availableCityList: List<AvailableCity>, selectedCity: SelectedAvailableCity) {
        // Reusing the stored query means a search typed before setLocation runs still filters the
        // new list.
        val query = uiState.value.query
        var districtList = findDistrictsForCity(selectedCity, availableCityList)
        // Queries shorter than two characters show every district, so "k" lists them all, while
        // "ka" keeps names that contain "ka" in any letter case.
        if (query.length >= 2) {
            districtList = districtList.filter { it.name?.contains(query, true) == true }
        }
        mutableUiState.update {
            it.copy(availableCityList = availableCityList, selectedCity = selectedCity, filteredDistrictList = districtList)
        }
    }

    fun onAction(action: DistrictSelectionContract.UiAction) {
        when (action) {
            is DistrictSelectionContract.UiAction.OnSearchQueryChange -> {
                // Filtering starts again from the city's full district list rather than the
                // previous results, so deleting characters widens the matches again.
                val cityList = uiState.value.availableCityList
                var districtList =
                    findDistrictsForCity(uiState.value.selectedCity, cityList)
                if (action.query.length >= 2) {
                    districtList =
                        districtList.filter { it.name?.contains(action.query, true) == true }
                }
                mutableUiState.update {
                    it.copy(
                        filteredDistrictList = districtList,
                        query = action.query
                    )
                }
            }

            is DistrictSelectionContract.UiAction.OnSelectDistrict -> {
                // A district with no id is recorded as -1, and the neighborhood is left null at
                // this step.
                val selectedDistrict =
                    SelectedAvailableDistrict(
                        id = action.selectedDistrict.id ?: -1,
                        name = action.selectedDistrict.name.orEmpty(),
                        neighborhood = null
                    )

                // When no city is selected, this is null, so the state's selectedCity stays null
                // and no navigation effect is emitted.
                val city =
                    uiState.value.selectedCity?.copy(district = selectedDistrict)
                mutableUiState.update {
                    it.copy(selectedCity = city)
                }

                // A coroutine is needed because emit on a SharedFlow is a suspending call.
                viewModelScope.launch {
                    city?.let { _city ->
                        mutableEffects.emit(
                            DistrictSelectionContract.UiEffect.NavigateToSelectNeighborhood(
                                availableCityList = uiState.value.availableCityList,
                                selectedCity = _city
                            )
                        )
                    }

                }
            }
        }
    }
}
