/*
 * Callback that opens the repair URL from global settings, but only when those settings are
 * non-null and isRepairClosed is false.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.Utils

internal class AccountNavigationAccountNavigationClosure2x1x22(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val globalSettings = BeymenApplication.clientPreferences.globalSettings
        if (globalSettings != null &&
            !globalSettings.isRepairClosed
        ) {
            // The URL is read from clientPreferences again at this point, not from the local copy.
            Utils.openUrl(context, BeymenApplication.clientPreferences.globalSettings.repairUrl)
        }
    }
}
