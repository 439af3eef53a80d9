/*
 * No-argument callback whose invocation has no effect and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

internal object AddressSheetAddressSheetClosure2 : () -> Unit {
    override fun invoke() = Unit
}
