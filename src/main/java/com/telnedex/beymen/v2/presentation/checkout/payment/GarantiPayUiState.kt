/*
 * Holds a loading flag, an optional error and an optional order code; the defaults mean idle.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

data class GarantiPayUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val orderCode: String? = null
)
