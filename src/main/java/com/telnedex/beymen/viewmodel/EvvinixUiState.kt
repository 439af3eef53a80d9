package com.telnedex.beymen.viewmodel

import com.telnedex.beymen.v2.presentation.productlist.GetSearchAdResponse

/**
 * UI state model for Evvinix search ad data.
 */
data class EvvinixUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val getSearchAdResponse: GetSearchAdResponse? = null
)
