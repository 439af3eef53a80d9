/*
 * Marks the bound address selected, then passes it to onEditClick; the incoming argument is
 * ignored.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x4x2(
    private val address: AddressModel?,
    private val onEditClick: Function1<AddressModel, Unit>,
    private val selectedAddress: MutableState<AddressModel?>,
) : Function1<AddressModel, Unit> {
    override fun invoke(it: AddressModel) {
        selectedAddress.value = address
        // A null bound address sends a default AddressModel, though the selection stays null.
        onEditClick(address ?: AddressModel())
    }
}
