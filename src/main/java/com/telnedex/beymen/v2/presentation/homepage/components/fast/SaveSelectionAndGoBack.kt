/*
 * Acts as a callback that saves the current city and district picks to client preferences, turns
 * the fast city flag on, and then navigates back.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import androidx.compose.runtime.State
import com.telnedex.beymen.BeymenApplication

class SaveSelectionAndGoBack(
    private val onBackClick: () -> Unit,
    private val uiState: State<FastUiState>
) : () -> Unit {

    override fun invoke() {
        // uiState is read at call time, so the latest picks are saved even when they are null.
        BeymenApplication.getClientPreferences().putObject("fastSelectedCity", uiState.value.selectedCityModel)
        BeymenApplication.getClientPreferences().putObject("fastSelectedDistrict", uiState.value.selectedDistrictModel)

        BeymenApplication.getClientPreferences().setFastSelectCityOn(true)

        onBackClick()
    }

}
