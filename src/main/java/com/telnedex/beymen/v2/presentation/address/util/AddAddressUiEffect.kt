/*
 * Closed set of three singleton effects for the add-address flow, compared by identity.
 */
package com.telnedex.beymen.v2.presentation.address.util

sealed class AddAddressUiEffect {
    data object ShowErrorAvailableBottomSheet : AddAddressUiEffect()
    data object AddNewAddress : AddAddressUiEffect()
    data object EditAddress : AddAddressUiEffect()
}
