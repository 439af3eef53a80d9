/*
 * Composable content of the billing address sheet. It connects AddressSheet to the three handlers.
 * Selecting an address sets the view model's invoice address. Adding one navigates to the address
 * screen and closes the sheet. Editing one opens NavigationHelper.openFavoriteAddress.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType

/**
 * selectedBillingAddress is captured once as the sheet's initial selection and may be null.
 */
internal class StorePickupTabStorePickupTabClosure5x8x1(
    private val context: Context,
    private val navController: NavController,
    private val selectedBillingAddress: AddressModel?,
    private val viewModel: DeliveryInformationViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // The select handler only updates invoiceAddress and does not dismiss the sheet. Only
            // the add-new path closes it.
            AddressSheet(
                title = stringResource(id = R.string.txt_billing_address),
                addressType = AddressType.BILLING,
                initialSelectedAddress = selectedBillingAddress,
                onSelectAddressClick = BillingAddressSelectHandler(viewModel),
                onAddNewAddressClick = NavigateToAddressFromBilling(navController),
                onEditClick = OpenBillingAddressEditor(context),
            )
    }
}
