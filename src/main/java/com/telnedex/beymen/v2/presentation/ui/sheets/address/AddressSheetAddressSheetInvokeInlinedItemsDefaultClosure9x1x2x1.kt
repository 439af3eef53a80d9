package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.model.AddressModel

// Default content type: every item shares the same (null) type.
object AddressSheetAddressSheetInvokeInlinedItemsDefaultClosure9x1x2x1 : (AddressModel) -> Any? {
    /**
     * Every item shares the same null content type.
     */
    override fun invoke(input: AddressModel): Any? = null
}
