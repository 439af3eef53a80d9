/*
 * Opens the address edit flow through NavigationHelper using the activity context, passing the
 * fixed arguments false, false and null.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x7(
    private val activityContext: Context
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openAddressEdit(activityContext, false, false, null)
    }

}
