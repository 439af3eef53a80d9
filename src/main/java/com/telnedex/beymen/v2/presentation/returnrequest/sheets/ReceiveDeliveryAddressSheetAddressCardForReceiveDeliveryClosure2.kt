/*
 * Accepts an AddressModel and ignores it, serving as a do-nothing single-argument address
 * callback.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import com.telnedex.beymen.model.AddressModel

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure2 : Function1<AddressModel, Unit> {
    override fun invoke(it: AddressModel) {
    }
}
