/*
 * Loads the city list once when the view model is created, restores the city and district stored
 * in client preferences, and exposes the result as a read-only state flow for the fast component.
 * The init block collects the repository's city stream, and when the stored city is found among
 * the results it starts a second collection for that city's districts. getDistrictForFast reloads
 * districts for a city picked later and clears the district selection. Every emission is folded
 * into one FastUiState, so the city and district loads share the same loading flag and error
 * message.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.model.response.homepage.CitiesModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FastViewModel @Inject constructor(
    repository: FastRepositoryImpl
) : ViewModel() {

    private val repository: FastRepositoryImpl = repository

    /**
     * The single UI state, changed only through update with copy, so fields not named in a branch
     * keep their earlier values.
     */
    val mutableState = MutableStateFlow(FastUiState())
    /**
     * Read-only view of mutableState for the UI to collect.
     */
    val state: StateFlow<FastUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives,
            // so only the latest city result is processed.
            repository.getCities().collectLatest {
                when (it) {
                    is NetworkResult.OnLoading -> {
                        mutableState.update { currentState ->
                            currentState.copy(
                                isLoading = true,
                                errorMessage = null
                            )
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        // Wraps the raw response data so the search below can read its result
                        // list.
                        val responseCity = CitiesModel(it.data)
                        val selectedCityId = BeymenApplication.getClientPreferences().getFastSelectedCity()
                        // A stored city is restored only when the preference object and its value
                        // are both non-null. Otherwise the selection is null.
                        val selectedCity = if (selectedCityId != null && selectedCityId.value != null) {
                            // Ids are compared as strings. A stored value "34" matches a city
                            // whose id is 34, because id.toString() gives "34". No match gives
                            // null, the same as having nothing stored.
                            responseCity.result?.find { cities ->
                                cities.id.toString() == selectedCityId.value
                            }?.let { city ->
                                CityModel(city.name, city.id.toString())
                            }
                        } else null
                        // The city list and the restored city are set in one update, so collectors
                        // see them together.
                        mutableState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                errorMessage = null,
                                cities = responseCity,
                                selectedCityModel = selectedCity
                            )
                        }
                        // Load the districts of the stored city
                        selectedCity?.value?.let { selectedItem ->
                            viewModelScope.launch {
                                // Reached only when a stored city matched. It is launched in
                                // viewModelScope, so it is not a child of the city collector's
                                // block.
                                repository.getDistrict(selectedItem).collectLatest {
                                    when (it) {
                                        is NetworkResult.OnLoading -> {
                                            // Turns loading back on after the city success has
                                            // cleared it, so the UI keeps showing progress until
                                            // the districts arrive.
                                            mutableState.update { currentState ->
                                                currentState.copy(
                                                    isLoading = true,
                                                    errorMessage = null
                                                )
                                            }
                                        }

                                        is NetworkResult.OnSuccess -> {
                                            val responseDistrict = CitiesModel(it.data)
                                            val selectedDisctrictId = BeymenApplication.getClientPreferences().getFastSelectedDistrict()
                                            // Matches the stored district the same way as the
                                            // city: both the preference and its value must be
                                            // non-null, and ids are compared as strings.
                                            val selectedDistrict = if (selectedDisctrictId != null && selectedDisctrictId.value != null) {
                                                responseDistrict.result?.find { districts ->
                                                    districts.id.toString() == selectedDisctrictId.value
                                                }?.let { district ->
                                                    CityModel(district.name, district.id.toString())
                                                }
                                            } else null
                                            // The district list and the restored district are
                                            // stored together. The city fields from the earlier
                                            // update are kept.
                                            mutableState.update { currentState ->
                                                currentState.copy(
                                                    isLoading = false,
                                                    errorMessage = null,
                                                    district = responseDistrict,
                                                    selectedDistrictModel = selectedDistrict
                                                )
                                            }
                                        }

                                        is NetworkResult.OnError -> {
                                            // On a district error, the lists already loaded stay
                                            // in place. Only loading is cleared and the message is
                                            // set.
                                            mutableState.update { currentState ->
                                                currentState.copy(
                                                    isLoading = false,
                                                    errorMessage = it.message
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is NetworkResult.OnError -> {
                        // On a city error, no district load starts, and the message replaces any
                        // earlier one.
                        mutableState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                errorMessage = it.message
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the districts of the chosen city; the district chosen for another city is dropped.
     */
    fun getDistrictForFast(cityId: String) {
        // Each call starts its own collection in viewModelScope, for the city id the caller
        // passes.
        viewModelScope.launch {
            repository.getDistrict(cityId).collectLatest {
                // The success branch sets selectedDistrictModel to null, because a district chosen
                // for the previous city does not belong to the new list.
                when (it) {
                    is NetworkResult.OnLoading -> mutableState.update { currentState ->
                        currentState.copy(isLoading = true, errorMessage = null)
                    }

                    is NetworkResult.OnSuccess -> mutableState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = null,
                            district = CitiesModel(it.data),
                            selectedDistrictModel = null
                        )
                    }

                    is NetworkResult.OnError -> mutableState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = it.message)
                    }
                }
            }
        }
    }
}
