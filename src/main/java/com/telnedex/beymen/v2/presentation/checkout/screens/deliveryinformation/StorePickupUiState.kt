/*
 * Immutable state for store pickup, made of a loading flag, an optional error message, and the
 * city and store lists.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel

/**
 * With no arguments it is idle, error-free and empty, and the val fields mean any change needs
 * copy.
 */
data class StorePickupUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val cities: List<ClickCollectCityResponseModel> = emptyList(),
    val stores: List<ClickCollectStoreResponseModel> = emptyList()
)
