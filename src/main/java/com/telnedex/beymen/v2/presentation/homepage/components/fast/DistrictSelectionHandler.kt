/*
 * Acts as a callback that stores the chosen district in the view model's state and triggers no
 * further loading.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import com.telnedex.beymen.model.CityModel
import kotlinx.coroutines.flow.update

class DistrictSelectionHandler(
    private val viewModel: FastViewModel
) : (CityModel) -> Unit {
    override fun invoke(value: CityModel) {
        viewModel.mutableState.update { newState -> newState.copy(selectedDistrictModel = value) }
    }
}
