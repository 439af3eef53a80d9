/*
 * Defines the contract of the neighborhood selection screen. UiState holds what is rendered,
 * UiAction carries user events into the logic, and UiEffect carries one-off navigation and close
 * requests back out.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableNeighborhood
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableNeighborhood

object NeighborhoodSelectionContract {

    /**
     * Every field has a default, so UiState() is a valid starting state with empty lists, no
     * selection, no address and an empty query.
     */
    data class UiState(
        val availableCityList: List<AvailableCity> = emptyList(),
        val filteredNeighborhoodList: List<AvailableNeighborhood> = emptyList(),

        val selectedCity: SelectedAvailableCity? = null,
        val selectedNeighborhood: SelectedAvailableNeighborhood? = null,

        val addressModel: AddressModel? = null,
        val query: String = "",

        val isEdit: Boolean = false
    )

    sealed class UiAction {
        data object OnNextClicked : UiAction()
        data object OnCloseClicked : UiAction()
        /**
         * Carries the full AvailableNeighborhood picked from the list.
         */
        data class OnSelectNeighborhood(val selectedNeighborhood: AvailableNeighborhood) : UiAction()
        data class OnSearchQueryChange(val query: String) : UiAction()
    }

    sealed class UiEffect {
        /**
         * selectedCity is non-null here, unlike in UiState, so a city must already be chosen
         * before this effect can be built.
         */
        data class NavigateToAddNewAddress(
            val availableCityList: List<AvailableCity>,
            val selectedCity: SelectedAvailableCity
        ) : UiEffect()

        /**
         * addressModel is non-null here, unlike in UiState, so this effect can only be emitted
         * when an address exists.
         */
        data class NavigateToEditAddress(
            val availableCityList: List<AvailableCity>,
            val addressModel: AddressModel
        ) : UiEffect()

        data object CloseScreen : UiEffect()
    }
}
