package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import com.telnedex.beymen.model.CartItemModel

class DeliveryChangeInformationSheetDeliveryChangeInformationSheetInvokeInlinedItemsIndexedDefaultClosure3x1x4x2(
    private val items: List<CartItemModel>
) : (Int) -> Any? {
    // Content type of each item; none is set
    override fun invoke(index: Int): Any? {
        // Reading items[index] throws for an index outside the list, even though the result is
        // discarded.
        items[index]
        return null
    }
}
