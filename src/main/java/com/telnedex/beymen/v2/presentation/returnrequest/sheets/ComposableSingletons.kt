/*
 * Holds the 120 dp spacer list-item lambda in one reusable field.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets


object ComposableSingletonsReceiveDeliveryAddressSheet {

    /**
     * JvmField exposes this as a plain static field, not a getter.
     */
    @JvmField
    val receiveDeliveryAddressItemLambda = ReceiveDeliveryAddressItemLambda.instance
}
