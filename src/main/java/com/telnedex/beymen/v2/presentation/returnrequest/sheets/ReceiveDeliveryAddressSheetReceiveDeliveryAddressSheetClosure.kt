/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure : Function0<Unit> {
    override fun invoke() {
    }
}
