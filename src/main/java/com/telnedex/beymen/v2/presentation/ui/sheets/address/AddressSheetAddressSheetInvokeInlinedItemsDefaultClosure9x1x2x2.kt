package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

// Maps a list index to the key of the item at that index.
class AddressSheetAddressSheetInvokeInlinedItemsDefaultClosure9x1x2x2(
    private val key: (AddressModel) -> Any,
    private val items: List<AddressModel>,
) : (Int) -> Any {
    /**
     * Throws if the index is outside items.
     */
    override fun invoke(index: Int) = key(items[index])

}
