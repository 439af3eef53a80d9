package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel

internal class OpenBillingAddressEditor(
    private val context: Context,
) : Function1<AddressModel, Unit> {
    override fun invoke(p1: AddressModel) {
        val it: AddressModel = p1
        // Opens the address editor for the tapped card, passing its favourite flag and the address
        // itself.
        NavigationHelper.openFavoriteAddress(context, it.isFavorite, true, it)
    }
}
