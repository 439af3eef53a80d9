/*
 * EventBus payload for the returnable sheet's choice; null clears it.
 */
package com.telnedex.beymen.address

import com.telnedex.beymen.model.AddressModel

data class SelectedAddressForReborn(
    val selectedAddress: AddressModel?
)
