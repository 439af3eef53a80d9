/*
 * Holds the screen's state: a loading flag, optional messages, the fetched city and district
 * lists, and the user's current picks.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.model.response.homepage.CitiesModel

data class FastUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val cities: CitiesModel? = null,
    val district: CitiesModel? = null,
    val selectedCityModel: CityModel? = null,
    val selectedDistrictModel: CityModel? = null
)
