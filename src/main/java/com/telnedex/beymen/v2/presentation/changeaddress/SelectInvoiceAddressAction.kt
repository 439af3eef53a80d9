/*
 * Stores the address picked in the invoice sheet in all three shared selection holders, which the
 * card row and the OTP bundle later read.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel
import java.util.concurrent.atomic.AtomicReference

internal class SelectInvoiceAddressAction(
    private val selectedInvoiceAddressId: AtomicReference<String?>,
    private val selectedInvAddress: MutableState<AddressModel>,
    private val selectedInvoiceAddress: MutableState<String>
) : Function1<AddressModel, Unit> {

    override fun invoke(addressModel: AddressModel) {
        this.selectedInvAddress.value = addressModel
        // Joined as description-district,city, for example "Home-Kadikoy,Istanbul".
        this.selectedInvoiceAddress.value =
            addressModel.addressDescription + "-" + addressModel.districtName + "," + addressModel.cityName
        // A null id is stored as an empty string, so the reference is non-null after any
        // selection.
        this.selectedInvoiceAddressId.set(addressModel.id ?: "")
    }

}
