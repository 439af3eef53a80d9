/*
 * No-argument callback that opens NavigationHelper's address edit screen with fixed flags and no
 * existing address, used for adding addresses.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class OpenAddressEditAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openAddressEdit(
            context,
            false,
            true,
            null
        )
    }
}
