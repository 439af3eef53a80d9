/*
 * Key function for an indexed lazy list of delivery-change products that gives no custom key for
 * any position.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse

class DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetInvokeInlinedItemsIndexedDefaultClosure2x1x3x2(
    private val items: List<CheckDeliveryChangesResponse>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items makes this lookup throw. Any index in range returns null.
        items[index]
        return null
    }
}
