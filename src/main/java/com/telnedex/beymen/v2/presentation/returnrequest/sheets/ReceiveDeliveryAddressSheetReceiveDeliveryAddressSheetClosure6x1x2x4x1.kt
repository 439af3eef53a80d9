/*
 * Click handler that stores its bound address, possibly null, as the selected address in shared
 * mutable state, replacing any earlier selection.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x4x1(
    private val address: AddressModel?,
    private val selectedAddress: MutableState<AddressModel?>,
) : Function0<Unit> {
    override fun invoke() {
        selectedAddress.value = address
    }
}
