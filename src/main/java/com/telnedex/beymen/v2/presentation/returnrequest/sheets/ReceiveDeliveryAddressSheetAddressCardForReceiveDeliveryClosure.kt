/*
 * A shared singleton no-argument callback that does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

object ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure : Function0<Unit> {
    override fun invoke() {}
}
