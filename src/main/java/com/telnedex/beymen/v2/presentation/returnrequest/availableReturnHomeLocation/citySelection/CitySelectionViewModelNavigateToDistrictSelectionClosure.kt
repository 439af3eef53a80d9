/*
 * Coroutine body launched by the view model's setEvent. It emits one navigation effect carrying
 * the picked city together with the current city list, so the district screen gets both.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection

import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import kotlinx.coroutines.CoroutineScope

internal class CitySelectionViewModelNavigateToDistrictSelectionClosure(
    private val viewModel: CitySelectionViewModel,
    private val city: SelectedAvailableCity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The city list is read from the state when this coroutine runs, not when the tap
        // happened.
        viewModel.mutableEffects.emit(
            CitySelectionContract.UiEffect.NavigateToSelectDistrict(
                selectedCity = city,
                availableCityList = viewModel.mutableUiState.value.availableCityList
            )
        )
    }
}
