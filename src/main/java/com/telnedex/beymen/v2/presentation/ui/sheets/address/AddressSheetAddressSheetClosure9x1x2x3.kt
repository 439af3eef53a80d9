/*
 * Derives a lazy-list item key from an address by turning its ID into a string.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

internal object AddressSheetAddressSheetClosure9x1x2x3 : (AddressModel) -> String {
    override fun invoke(input: AddressModel) = input.getID().toString()
}
