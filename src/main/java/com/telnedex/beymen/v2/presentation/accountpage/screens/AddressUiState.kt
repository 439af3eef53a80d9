/*
 * Immutable screen state; the defaults describe an idle screen with no messages and an empty
 * address list.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import com.telnedex.beymen.model.AddressModel

data class AddressUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val addressList: List<AddressModel> = listOf(),
)
