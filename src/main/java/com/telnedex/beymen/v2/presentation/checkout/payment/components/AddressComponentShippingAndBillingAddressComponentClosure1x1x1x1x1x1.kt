/*
 * Wraps a shipping AddressSheet in a composable function object so it can be passed wherever
 * composable content lambdas are expected. The sheet opens preselected with whatever
 * shippingAddress holds; picking an address writes it back into that state and only then calls
 * onShippingAddress, so the callback sees the new value.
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
 * shippingAddress is the caller's MutableState object, so assignments made here are visible to the
 * caller and trigger recomposition of its readers.
 */
internal class AddressComponentShippingAndBillingAddressComponentClosure1x1x1x1x1x1(
    private val context: Context,
    private val shippingAddress: MutableState<AddressModel?>,
    private val navController: NavController,
    private val onShippingAddress: () -> Unit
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
                onShippingAddress()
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
