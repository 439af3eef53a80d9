/*
 * Wraps a shipping AddressSheet for the combined address case in a composable function object. The
 * sheet opens preselected with the current shippingAddress; picking an address stores it only in
 * that shipping state and then calls onTogetherAddress, so the callback already sees the updated
 * selection.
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
 * shippingAddress is the caller's MutableState object, so assignments here reach the caller's
 * state; no separate billing state is held.
 */
internal class AddressComponentTogetherAddressComponentClosure1x1x1x1x1x1(
    private val context: Context,
    private val shippingAddress: MutableState<AddressModel?>,
    private val navController: NavController,
    private val onTogetherAddress: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Adding a new address navigates to the address route as a favorite, non-billing entry
        // before dismissing the dialog; editing opens the favorite-address screen for the tapped
        // address.
        AddressSheet(
            initialSelectedAddress = shippingAddress.value,
            addressType = AddressType.SHIPPING,
            onSelectAddressClick = { resultAddress ->
                shippingAddress.value = resultAddress
                onTogetherAddress()
            },
            onAddNewAddressClick = {
                navController.navigate(
                    AddressScreenRoute(
                        navWithFavoriteAddress = true,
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
