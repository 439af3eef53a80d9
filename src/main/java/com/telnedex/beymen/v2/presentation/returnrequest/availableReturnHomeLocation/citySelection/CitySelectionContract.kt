/*
 * Holds the city selection screen's state, action and effect types: the state keeps the city list
 * and current pick, OnSelectCity carries a user's choice, and NavigateToSelectDistrict hands both
 * onward.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection

import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity

class CitySelectionContract {
    data class UiState(
        val availableCityList : List<AvailableCity> = listOf(),
        val selectedCity : SelectedAvailableCity? = null
    )

    sealed class UiAction {
        data class OnSelectCity(val city : SelectedAvailableCity) : UiAction()
    }

    sealed class UiEffect {
        /**
         * Carries the whole list along with the chosen city to the district step.
         */
        data class NavigateToSelectDistrict(val availableCityList : List<AvailableCity>,val selectedCity : SelectedAvailableCity) :
            UiEffect()
    }
}
