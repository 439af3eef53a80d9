/*
 * Value object carrying an optional billing address, possibly null.
 */
package com.telnedex.beymen.address

import com.telnedex.beymen.model.AddressModel

data class SelectedSheetAddressForBilling(
    val selectedBillingAddress: AddressModel?
)
