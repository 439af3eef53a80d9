package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType

/**
 * Billing address sheet body; selectedBillingAddress is shown as the current choice and delivery
 * and store pickup options are hidden.
 */
internal class StorePickupTabStorePickupTabClosure5x8x1(
    private val context: Context,
    private val navController: NavController,
    private val selectedBillingAddress: AddressModel,
    private val viewModel: DeliveryInformationViewModel,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        val changed: Int = p2
        // Unchanged inputs with a skipping composer skip recomposition of the address sheet.
        if (((changed and 11) == 2) && p1!!.skipping) {
            p1!!.skipToGroupEnd()
        } else {
            AddressSheet(
                title = stringResource(id = R.string.txt_billing_address),
                addressType = AddressType.BILLING,
                selectedDeliveryAddress = null,
                selectedInvoiceAddress = selectedBillingAddress,
                isMustDisableBilling = false,
                mustShowLabel = false,
                mustShowStoreBranchInfo = false,
                selectedStoreBranchInfo = null,
                addressHeader = null,
                addressSubHeader = null,
                selectHandler = BillingAddressSelectHandler(viewModel),
                closeAction = null,
                mustShowDelivery = false,
                mustShowStorePickUp = false,
                onNavigateToAddress = NavigateToAddressFromBilling(navController),
                onCardClick = OpenBillingAddressEditor(context),
                p1,
                4144,
                0,
                15348,
            )
        }
    }
}
