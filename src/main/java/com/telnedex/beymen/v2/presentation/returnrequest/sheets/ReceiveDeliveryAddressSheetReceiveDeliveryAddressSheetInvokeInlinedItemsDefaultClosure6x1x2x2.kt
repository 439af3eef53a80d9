package com.telnedex.beymen.v2.presentation.returnrequest.sheets

// Maps a lazy list index to the key of the item at that index.
class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetInvokeInlinedItemsDefaultClosure6x1x2x2<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    /**
     * Index must be within items; the key must stay unique across the list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
