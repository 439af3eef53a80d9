/*
 * Screen state for using points: a loading flag, an error message and the use response, starting
 * idle with neither a message nor a response.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import com.telnedex.beymen.model.responses.OneCardUsePointsResponse

data class OneCardUseUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val oneCardUse: OneCardUsePointsResponse? = null
)
