/*
 * Callback taking the address to edit: it opens NavigationHelper's favorite-address screen,
 * passing that address, its own isFavorite value and a fixed true flag.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel

internal class OpenFavoriteAddressAction(
    private val context: Context
) : (AddressModel) -> Unit {
    override fun invoke(address: AddressModel) {
        NavigationHelper.openFavoriteAddress(
            context,
            address.isFavorite,
            true,
            address
        )
    }
}
