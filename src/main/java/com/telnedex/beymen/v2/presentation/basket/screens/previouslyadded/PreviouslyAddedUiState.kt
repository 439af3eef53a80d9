/*
 * Immutable screen state: loading and pagination flags, an optional error message and
 * add-to-basket status, defaulting to false or null.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus

data class PreviouslyAddedUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isPaginationLoading: Boolean = false,
    val addToBasketStatus: AddToBasketStatus? = null,
)
