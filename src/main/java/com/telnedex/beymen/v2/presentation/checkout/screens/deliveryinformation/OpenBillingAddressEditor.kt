/*
 * Edit action of the billing address sheet. It passes the tapped address and its favorite flag to
 * NavigationHelper.openFavoriteAddress, using the context captured when this object was built.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel

internal class OpenBillingAddressEditor(
    private val context: Context,
) : Function1<AddressModel, Unit> {
    override fun invoke(address: AddressModel) {
        NavigationHelper.openFavoriteAddress(context, address.isFavorite, true, address)
    }
}
