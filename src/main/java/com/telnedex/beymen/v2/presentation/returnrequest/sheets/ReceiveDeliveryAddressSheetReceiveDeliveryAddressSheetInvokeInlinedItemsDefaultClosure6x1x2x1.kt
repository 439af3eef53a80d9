package com.telnedex.beymen.v2.presentation.returnrequest.sheets

// Default content type for lazy list items: none.
object ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetInvokeInlinedItemsDefaultClosure6x1x2x1 : (Any?) -> Any? {

    /**
     * Null means every row shares one content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
