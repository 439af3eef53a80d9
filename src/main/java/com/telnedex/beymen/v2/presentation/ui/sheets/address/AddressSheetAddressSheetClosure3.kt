/*
 * Callback taking a non-null address that ignores it and does nothing.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

internal object AddressSheetAddressSheetClosure3 : (AddressModel) -> Unit {
    override fun invoke(input: AddressModel) = Unit
}
