/*
 * Handles the sheet's edit callback by opening NavigationHelper's favourite-address screen for the
 * tapped address, passing its isFavorite flag, a fixed false flag and the model itself.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel

internal class OpenFavoriteAddressAction(
    private val context: Context
) : Function1<AddressModel, Unit> {
    override fun invoke(addressModel: AddressModel) {
        NavigationHelper.openFavoriteAddress(
            context,
            addressModel.isFavorite,
            false,
            addressModel
        )
    }

}
