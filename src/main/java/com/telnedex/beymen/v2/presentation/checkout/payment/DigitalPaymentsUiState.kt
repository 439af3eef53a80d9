/*
 * Holds a loading flag, an optional error and an optional payment settings list; the defaults mean
 * idle and empty.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

data class DigitalPaymentsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val digitalPaymentsResponseModel: List<SettingsPaymentResponseModelForUI>? = null
)
