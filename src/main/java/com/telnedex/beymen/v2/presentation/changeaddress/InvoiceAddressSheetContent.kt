/*
 * Supplies the body of the invoice-address bottom sheet: an AddressSheet in billing mode,
 * preselected with the current invoice address, with its three callbacks wired to the actions in
 * this package. Picking an address updates the three shared selection holders. Adding or editing
 * an address navigates through NavigationHelper using the given context.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import java.util.concurrent.atomic.AtomicReference

internal class InvoiceAddressSheetContent(
    private val selectedInvAddress: MutableState<AddressModel>,
    private val selectedInvoiceAddressId: AtomicReference<String?>,
    private val selectedInvoiceAddress: MutableState<String>,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The actions are recreated on each recomposition but share the same state holders and
        // context.
        AddressSheet(
            initialSelectedAddress = selectedInvAddress.value,
            addressType = AddressType.BILLING,
            onSelectAddressClick =
            SelectInvoiceAddressAction(
                selectedInvoiceAddressId, selectedInvAddress, selectedInvoiceAddress
            )
            ,
            onAddNewAddressClick = OpenShippingBillingAddressAction(
                context
            ),
            onEditClick = OpenFavoriteAddressAction(
                context
            ),
        )
    }
}
