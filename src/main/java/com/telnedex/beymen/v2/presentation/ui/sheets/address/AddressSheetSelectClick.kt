/*
 * Select action that stores the captured address in the shared selection state before notifying
 * the selection callback, so both see the same address.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.runtime.MutableState

import com.telnedex.beymen.model.AddressModel

internal class AddressSheetSelectClick(
    private val address: AddressModel,
    private val onAddressSelected: (AddressModel) -> Unit,
    private val selectedAddress: MutableState<AddressModel?>,
) : () -> Unit {
    override fun invoke() {
        selectedAddress.value = address
        onAddressSelected(address)
    }

}
