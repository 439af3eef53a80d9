/*
 * Opens the favorite-address screen for the given address, passing the address's favorite flag, a
 * fixed true flag and the model itself.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel

internal class AddressSectionAddressSectionClosure14x1x3(
    private val context: Context
) : (AddressModel) -> Unit {
    override fun invoke(model: AddressModel) {
        NavigationHelper.openFavoriteAddress(context, model.isFavorite, true, model)
    }
}
