package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

// Maps a list index to the content type of the item at that index.
class AddressSheetAddressSheetInvokeInlinedItemsDefaultClosure9x1x2x3(
    private val contentType: (AddressModel) -> Any?,
    private val items: List<AddressModel>,
) : (Int) -> Any? {
    /**
     * Throws if the index is outside items.
     */
    override fun invoke(index: Int) = contentType(items[index])

}
