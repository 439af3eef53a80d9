/*
 * Screen state for the card check request: a loading flag, an error message and the check
 * response, with none of them set by default.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import com.telnedex.beymen.model.responses.OneCardCheckResponse

data class OneCardUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val oneCardCheck: OneCardCheckResponse? = null
)
