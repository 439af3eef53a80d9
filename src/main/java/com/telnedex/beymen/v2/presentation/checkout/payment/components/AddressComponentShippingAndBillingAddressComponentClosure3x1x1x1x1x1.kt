/*
 * Wraps a billing AddressSheet in a composable function object so it can be passed wherever
 * composable content lambdas are expected. The sheet opens preselected with whatever
 * billingAddress holds; picking an address writes it back into that state and only then calls
 * onBillingAddress, so the callback sees the new value.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.AddressScreenRoute

/**
 * billingAddress is the caller's MutableState object, so assignments made here are visible to the
 * caller and trigger recomposition of its readers.
 */
internal class AddressComponentShippingAndBillingAddressComponentClosure3x1x1x1x1x1(
    private val context: Context,
    private val billingAddress: MutableState<AddressModel?>,
    private val navController: NavController,
    private val onBillingAddress: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Adding a new address navigates to the address screen route and then dismisses the
        // dialog; editing passes the tapped address and its favorite flag to the favorite-address
        // screen.
        AddressSheet(
            initialSelectedAddress = billingAddress.value,
            addressType = AddressType.BILLING,
            onSelectAddressClick = { resultAddress ->
                billingAddress.value = resultAddress
                onBillingAddress()
            },
            onAddNewAddressClick = {
                navController.navigate(
                    AddressScreenRoute(
                        navWithFavoriteAddress = false,
                        navWithBillingAddress = false
                    )
                )
                ComposableDialogManager.dismiss()
            },
            onEditClick = { address ->
                NavigationHelper.openFavoriteAddress(
                    context,
                    address.isFavorite,
                    true,
                    address
                )
            }
        )
    }
}
