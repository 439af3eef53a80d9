/*
 * Acts as a callback that records the chosen city in the view model's state and then starts
 * loading that city's districts.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import com.telnedex.beymen.model.CityModel
import kotlinx.coroutines.flow.update

class CitySelectionHandler(
    private val viewModel: FastViewModel
) : (CityModel) -> Unit {
    override fun invoke(value: CityModel) {
        viewModel.mutableState.update { newState -> newState.copy(selectedCityModel = value) }

        // When value is null, no district request is made, but the city is still stored above.
        value.value?.let {
            viewModel.getDistrictForFast(it)
        }
    }
}
