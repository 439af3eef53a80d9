/*
 * Groups the actions a district-picker screen receives, the immutable state it renders, and the
 * one-shot effect it emits to move on to neighborhood selection.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection

import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableDistrict
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity

class DistrictSelectionContract {
    sealed class UiAction {
        /**
         * Carries the chosen district as an AvailableDistrict.
         */
        data class OnSelectDistrict(val selectedDistrict: AvailableDistrict) : UiAction()
        /**
         * Carries the search text as a plain String on each change.
         */
        data class OnSearchQueryChange(val query: String) : UiAction()
    }

    /**
     * With its defaults, a state can be built before any city data exists: both lists are empty
     * and selectedCity is null.
     */
    data class UiState(
        val availableCityList: List<AvailableCity> = emptyList(),
        val filteredDistrictList: List<AvailableDistrict> = emptyList(),
        val selectedCity: SelectedAvailableCity? = null,
        val query: String = ""
    )

    sealed class UiEffect {
        /**
         * Because selectedCity is non-nullable here, this effect can only be built once a city is
         * chosen, and it passes the city list along with it.
         */
        data class NavigateToSelectNeighborhood(
            val availableCityList: List<AvailableCity>,
            val selectedCity: SelectedAvailableCity
        ) : UiEffect()
    }
}
