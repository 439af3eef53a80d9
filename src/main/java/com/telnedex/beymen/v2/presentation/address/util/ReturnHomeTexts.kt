/*
 * Groups five nullable return-from-home messages that match the similarly named AddAddressUiState
 * fields.
 */
package com.telnedex.beymen.v2.presentation.address.util

data class ReturnHomeTexts(
    val cityText: String?,
    val districtText: String?,
    val neighborhoodText: String?,
    val invalidAddressText: String?,
    val unavailableLocationText: String?
)
