/*
 * Callable that takes an address and opens the address edit screen for it through
 * NavigationHelper, passing the stored context and two true arguments.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel

internal class RebornAddressSectionRebornAddressSectionClosure6x3x1x2(private val context: Context) : (AddressModel) -> Unit {
    override fun invoke(address: AddressModel) {
        NavigationHelper.openAddressEdit(
            context,
            true,
            true,
            address
        )
    }
}
