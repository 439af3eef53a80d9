/*
 * Immutable UI state for the address sheet; both address lists default to empty but may be null.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

data class AddressUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val addressList: List<AddressModel>? = emptyList(),
    val guestAddressList: List<AddressModel>? = emptyList()
)
