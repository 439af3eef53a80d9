/*
 * Closes the invoice dropdown by clearing the shared isExpandedInvoice flag; it serves as the
 * menu's dismiss callback.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.runtime.MutableState

internal class CloseInvoiceDropdownAction(
    private val isExpandedInvoice: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        isExpandedInvoice.value = false
    }

}
