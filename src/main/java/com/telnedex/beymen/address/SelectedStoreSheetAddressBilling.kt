/*
 * Value object carrying an optional store billing address, possibly null.
 */
package com.telnedex.beymen.address

import com.telnedex.beymen.model.AddressModel

data class SelectedStoreSheetAddressBilling(
    val selectedStoreBillingAddress: AddressModel?
)
