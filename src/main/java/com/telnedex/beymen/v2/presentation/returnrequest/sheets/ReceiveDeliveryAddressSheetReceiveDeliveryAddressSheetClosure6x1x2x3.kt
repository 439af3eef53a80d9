/*
 * Turns an address into its ID as a string; a null address yields the text "null".
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import com.telnedex.beymen.model.AddressModel

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x3 : Function1<AddressModel?, String> {
    override fun invoke(model: AddressModel?): String {
        return model?.ID.toString()
    }
}
