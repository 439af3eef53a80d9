/*
 * Callback that opens CampaignActivity via NavigationHelper's animated start.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import android.content.Intent
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.ui.campaigns.CampaignActivity

internal class AccountNavigationAccountNavigationClosure2x1x20(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The explicit Intent is built from the captured context and attaches no extras.
        NavigationHelper.startActivityWithAnimation(context, Intent(context, CampaignActivity::class.java))
    }
}
