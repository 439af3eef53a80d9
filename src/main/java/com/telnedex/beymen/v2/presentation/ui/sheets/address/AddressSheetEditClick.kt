/*
 * Edit action that marks the captured address as selected, then forwards it to the edit callback;
 * the argument passed to invoke is ignored.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.runtime.MutableState

import com.telnedex.beymen.model.AddressModel

internal class AddressSheetEditClick(
    private val address: AddressModel,
    private val onEditClick: (AddressModel) -> Unit,
    private val selectedAddress: MutableState<AddressModel?>,
) : (AddressModel) -> Unit {
    override fun invoke(input: AddressModel) {
        selectedAddress.value = address
        onEditClick(address)
    }

}
