/*
 * Holds the city-selection screen state as a StateFlow and its one-shot effects as a SharedFlow,
 * and routes UI actions from the screen. Selecting a city launches a coroutine in viewModelScope
 * that emits a navigation effect. The coroutine ends when the view model is cleared.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionContract.UiAction
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionContract.UiEffect
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionContract.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CitySelectionViewModel @Inject constructor(

) : ViewModel() {

    /**
     * Starts from a default UiState. The read-only uiState below exposes the same value without
     * allowing writes.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * This flow has no replay, so an effect emitted while nothing is collecting is dropped.
     * Because emit suspends, it has to run inside a coroutine.
     */
    val mutableEffects = MutableSharedFlow<UiEffect>()
    val effects: SharedFlow<UiEffect> = mutableEffects.asSharedFlow()

    fun setEvent(action: UiAction) {
        // Only OnSelectCity is handled. Each tap launches its own coroutine, so two quick taps
        // emit two navigation effects.
        when (action) {
            is UiAction.OnSelectCity -> viewModelScope.launch(
                block = CitySelectionViewModelNavigateToDistrictSelectionClosure(this, action.city)
            )
        }
    }
}
