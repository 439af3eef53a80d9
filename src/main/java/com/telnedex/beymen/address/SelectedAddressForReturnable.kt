/*
 * Mutable holder for an optional address, empty by default.
 */
package com.telnedex.beymen.address

import com.telnedex.beymen.model.AddressModel

data class SelectedAddressForReturnable(
    var selectedAddress: AddressModel? = null
)
