/*
 * Handles the sheet's add-new callback by opening the shipping/billing address screen with fixed
 * false and true flags.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class OpenShippingBillingAddressAction(
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        NavigationHelper.openShippingBillingAddress(
            context,
            false,
            true
        )
    }
}
