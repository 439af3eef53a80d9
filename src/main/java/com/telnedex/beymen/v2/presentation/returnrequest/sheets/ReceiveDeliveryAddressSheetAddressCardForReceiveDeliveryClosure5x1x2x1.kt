/*
 * Binds one address to an edit callback, so a parameterless click forwards that address to
 * onEditClick.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import com.telnedex.beymen.model.AddressModel

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure5x1x2x1(
    private val onEditClick: Function1<AddressModel, Unit>,
    private val address: AddressModel,
) : Function0<Unit> {
    override fun invoke() {
        onEditClick(address)
    }
}
