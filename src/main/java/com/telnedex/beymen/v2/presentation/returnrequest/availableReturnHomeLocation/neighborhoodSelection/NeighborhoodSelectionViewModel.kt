package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableNeighborhood
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableNeighborhood

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-created view model with no injected dependencies: it turns each UiAction into either a
 * synchronous state update or a one-shot UiEffect for the screen to handle.
 */
@HiltViewModel
class NeighborhoodSelectionViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Every handler reads the current snapshot through value, and update swaps in a modified copy
     * rather than changing fields in place.
     */
    val mutableState = MutableStateFlow(NeighborhoodSelectionContract.UiState())
    val state: StateFlow<NeighborhoodSelectionContract.UiState> =
        mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until active collectors receive the effect, and an
     * effect emitted while nothing collects is lost.
     */
    private val mutableEffects = MutableSharedFlow<NeighborhoodSelectionContract.UiEffect>()
    val effects: SharedFlow<NeighborhoodSelectionContract.UiEffect> =
        mutableEffects.asSharedFlow()

    /**
     * Search and selection change state immediately; next and close emit effects inside
     * viewModelScope coroutines because emit is a suspending call.
     */
    fun onAction(action: NeighborhoodSelectionContract.UiAction) {
        when (action) {
            is NeighborhoodSelectionContract.UiAction.OnSearchQueryChange -> {
                val query = action.query

                // The list is rebuilt from the full city data on every keystroke, so each search
                // starts from all neighborhoods, not from the previous filtered result.
                val allCities = mutableState.value.availableCityList
                val neighborhoods = findNeighborhoods(
                    cityId = mutableState.value.selectedCity,
                    list = allCities
                )

                // Filtering only starts once the query has at least two characters
                val filteredNeighborhoods = if (query.length >= 2) {
                    // Example: query "HAN" keeps a neighborhood named "Cihangir" because case is
                    // ignored, while a neighborhood with a null name never matches.
                    neighborhoods.filter {
                        it.name?.contains(query, ignoreCase = true) == true
                    }
                } else {
                    // An empty or one-character query shows the district's whole list, so clearing
                    // the field restores every neighborhood.
                    neighborhoods
                }

                mutableState.update {
                    it.copy(
                        filteredNeighborhoodList = filteredNeighborhoods,
                        query = query
                    )
                }
            }

            is NeighborhoodSelectionContract.UiAction.OnSelectNeighborhood -> {
                // A missing id becomes -1 and a missing name an empty string, so the selection
                // itself is never null.
                val selectedAvailableNeighborhood = SelectedAvailableNeighborhood(
                    id = action.selectedNeighborhood.id ?: -1,
                    name = action.selectedNeighborhood.name.orEmpty()
                )

                // The neighborhood is written into the selected city's district. With no city the
                // result stays null, and with no district only selectedNeighborhood receives the
                // choice.
                val selectedCity = mutableState.value.selectedCity?.let { selectedCity ->
                    selectedCity.copy(
                        district = mutableState.value.selectedCity?.district?.copy(
                            neighborhood = selectedAvailableNeighborhood
                        )
                    )
                }

                mutableState.update {
                    it.copy(
                        selectedCity = selectedCity,
                        selectedNeighborhood = selectedAvailableNeighborhood
                    )
                }
            }

            is NeighborhoodSelectionContract.UiAction.OnNextClicked -> {
                viewModelScope.launch {
                    // Without a selected city nothing is emitted and the screen stays put.
                    val city = mutableState.value.selectedCity ?: return@launch

                    // The edit path needs both the edit flag and an existing model; otherwise the
                    // flow falls through to adding a new address.
                    if (mutableState.value.isEdit && mutableState.value.addressModel != null) {
                        mutableEffects.emit(
                            NeighborhoodSelectionContract.UiEffect.NavigateToEditAddress(
                                availableCityList = mutableState.value.availableCityList,
                                // AddressModel is no data class: the held model itself takes the
                                // chosen location.
                                addressModel = mutableState.value.addressModel!!.apply {
                                    // City and district ids are stored as strings, while the
                                    // neighborhood id is copied as picked, including the -1
                                    // default.
                                    cityID = city.id.toString()
                                    // Assumes the district and its neighborhood were already set,
                                    // as OnSelectNeighborhood does; if either is null these lines
                                    // throw.
                                    districtID = city.district!!.id.toString()
                                    districtName = city.district!!.name
                                    cityName = city.name
                                    neighborhoodID = city.district!!.neighborhood!!.id
                                    neighborhoodName = city.district!!.neighborhood!!.name
                                }
                            )
                        )
                    } else {
                        // The whole selected city is passed on, carrying the chosen district and
                        // neighborhood nested inside it.
                        mutableEffects.emit(
                            NeighborhoodSelectionContract.UiEffect.NavigateToAddNewAddress(
                                availableCityList = mutableState.value.availableCityList,
                                selectedCity = city
                            )
                        )
                    }
                }
            }

            is NeighborhoodSelectionContract.UiAction.OnCloseClicked -> {
                // Closing is sent as an effect, not kept in state, so it is acted on once and does
                // not come back from the stored state.
                viewModelScope.launch {
                    mutableEffects.emit(NeighborhoodSelectionContract.UiEffect.CloseScreen)
                }
            }
        }
    }

    companion object {
        // Neighborhoods of the selected city's selected district, or an empty list
        fun findNeighborhoods(
            cityId: SelectedAvailableCity?,
            list: List<AvailableCity>
        ): List<AvailableNeighborhood> {
            // The city is matched by id, then its district by id. A missing match or a null
            // neighborhood list gives an empty list, and with duplicate ids the first match is
            // used.
            return list
                .firstOrNull { it.id == cityId?.id }
                ?.districts
                ?.firstOrNull { it.id == cityId?.district?.id }
                ?.neighborhoods ?: emptyList()
        }
    }
}
