package com.telnedex.beymen.v2.presentation.returnrequest.sheets

// Maps a lazy list index to the content type of the item at that index.
class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetInvokeInlinedItemsDefaultClosure6x1x2x3<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * Index must be within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
