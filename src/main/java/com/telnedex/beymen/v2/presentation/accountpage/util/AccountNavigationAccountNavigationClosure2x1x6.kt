/*
 * Callback that launches ImfRebateCardActivity via NavigationHelper's animated start.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import android.content.Intent
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardActivity

internal class AccountNavigationAccountNavigationClosure2x1x6(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The Intent is explicit, built from the captured context, and has no extras attached, so
        // the target gets no input from here.
        NavigationHelper.startActivityWithAnimation(
            context,
            Intent(context, ImfRebateCardActivity::class.java)
        )
    }
}
