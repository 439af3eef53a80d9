/*
 * Optional-address callback that ignores its argument and does nothing.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

internal object AddressSheetAddressSheetClosure : (AddressModel?) -> Unit {
    override fun invoke(input: AddressModel?) = Unit
}
