/*
 * When invoked, this marks the add-billing-address flow as started in shared state, then opens the
 * address screen through NavigationHelper with fixed flags.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.activity.NavigationHelper

internal class AddressSectionAddressSectionClosure14x1x2(
    private val context: Context,
    private val isFromAddBillingAddressClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is set before navigating, so it already reads true when the opened screen
        // returns.
        isFromAddBillingAddressClick.value = true
        NavigationHelper.openAddressFromDelivery(context, false, false, true, true)
    }
}
