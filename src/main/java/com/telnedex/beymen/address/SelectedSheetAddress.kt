/*
 * Value object carrying an optional shipping address, possibly null.
 */
package com.telnedex.beymen.address

import com.telnedex.beymen.model.AddressModel

data class SelectedSheetAddress(
    val selectedShippingAddress: AddressModel?
)
