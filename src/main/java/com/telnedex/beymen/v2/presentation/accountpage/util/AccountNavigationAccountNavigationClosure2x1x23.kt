/*
 * Callback that opens the store locations view for the captured context via NavigationHelper
 * whenever it is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class AccountNavigationAccountNavigationClosure2x1x23(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openStoreLocations(context)
    }
}
