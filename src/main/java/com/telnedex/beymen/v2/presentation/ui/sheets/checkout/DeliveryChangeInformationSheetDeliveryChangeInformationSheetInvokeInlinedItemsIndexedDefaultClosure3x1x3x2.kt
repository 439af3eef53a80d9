/*
 * Gives every delivery-change row a null content type, so all rows share one type.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse

class DeliveryChangeInformationSheetDeliveryChangeInformationSheetInvokeInlinedItemsIndexedDefaultClosure3x1x3x2(
    private val items: List<CheckDeliveryChangesResponse>
) : (Int) -> Any? {
    // Content type of each item; none is set
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here.
        items[index]
        return null
    }
}
