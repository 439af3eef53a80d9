/*
 * Adapts a no-argument click callback to a Boolean listener; the Boolean passed in is ignored.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure5x1x1x1x1(
    private val onClick: Function0<Unit>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        onClick()
    }
}
